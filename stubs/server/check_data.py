#!/usr/bin/env python3
"""Checks the stand-in's data files against the app's Moshi adapters: every JSON name a file uses must be one
the adapter of its model reads (JsonReader.Options), with a value of the type that adapter reads.
Models without an adapter in the tree (Contentlet, Market: their @Json names; Price, MetaTag: not checked).
Run from the repository root: python3 stubs/server/check_data.py"""
import re, glob, os, json, sys
HERE = os.path.dirname(os.path.abspath(__file__))
root = os.path.join(HERE, "..", "..", "src", "main", "java", "com", "android", "sdk", "model")
D = os.path.join(HERE, "data")
MORE = """
http/assets/splash-settings.json OutageModel
events/live-scores.json Map
http/edge/rest/configurations.json MatchbookConfigurations
http/casino/rest/configurations.json CasinoColossusConfiguration
http/stream/rest/v2/stream/info.json StreamingInfo
http/stream/rest/v2/stream.json StreamData
http/multiples/rest/v2/odds.post.json MultiplesMargin
http/multiples/rest/v2/multiples/reports/active.json MultiplesReportActiveOrSettledResponse
http/multiples/rest/v2/multiples/reports/settled.json MultiplesReportActiveOrSettledResponse
http/bpapi/rest/account/activity.json AccountActivityHistory
http/bpapi/rest/cashier/user-payment-limits/deposits.json DepositLimit
http/cashier/api/v1/nuvei/deposit.json NuveiCashierDataUrl
http/cashier/api/v1/nuvei/withdraw.json NuveiCashierDataUrl
http/verification/api/account/hooyu.json HooyuURL
http/casino-api/api/v1/accounts.json EmRealityCheckData
http/casino-api/api/v1/accounts/reality-check.put.json EmRealityCheckPost
http/casino-api/api/v1/accounts/reality-check.post.json EmRealityCheckPost
http/edge/rest/v1/cashouts.json cashout/CashoutGetResponse
http/ui/api/v1/cms/content/IntegrationsLogo.json ThirdPartyImagesResponse
http/bpapi/rest/lookups/countries.json Countries
http/bpapi/rest/lookups/security-questions.json SecurityQuestions
http/bpapi/rest/lookups/countries/38/regions.json Regions
http/casino-api/api/v1/sections.json EmCasinoSectionsList
http/ui/api/v1/betbuilder/reports/settled.json BetBuilderReportsActivesOrSettledResponse
http/casino-api/api/v1/lobbies.json EmCasinoLobbies
http/casino-api/api/v1/games.json EmCasinoGamesList
"""

def adapter_types():
    """Per adapter file: the JSON names of its Options and the type of the adapter reading each."""
    lines = []
    for f in sorted(glob.glob(root+'/**/*JsonAdapter.kt',recursive=True)):
        s=open(f).read()
        m=re.search(r'Options\.of\((.*?)\)',s,re.S)
        keys=re.findall(r'"([^"]*)"',m.group(1)) if m else []
        decl={}
        for dm in re.finditer(r'(?:private\s+)?val\s+(\w+)\s*(?::\s*JsonAdapter<(.+?)>)?\s*=\s*\n?\s*(?:moshi\s*\n?\s*\.adapter|moshi\.adapter)(?:<(.+?)>)?\s*\(\s*\n?\s*([^,]+?),',s,re.S):
            name=dm.group(1); t=dm.group(2) or dm.group(3) or dm.group(4)
            decl[name]=re.sub(r'\s+',' ',t)
        out=[]
        for i,k in enumerate(keys):
            mm=re.search(r'\b%d\s*->\s*\{?\s*(?:[\w.]+\s*=\s*)?(?:this\.)?(\w+)\.fromJson'%i,s)
            t=decl.get(mm.group(1),'?') if mm else '?'
            out.append(f"{k}:{t}")
        lines.append(os.path.relpath(f,root)+' | '+', '.join(out))
    return lines

adapters = {}  # "dir/name" -> {key: type}
for line in adapter_types():
    f, _, rest = line.partition(" | ")
    name = f.replace("JsonAdapter.kt", "")
    d = {}
    for kv in re.split(r", (?=[\w-]+:)", rest.strip()):
        if ":" in kv:
            k, t = kv.split(":", 1); d[k] = t.replace("::class.java", "").strip()
    adapters[name] = d

def jsonnames(path):
    s = open(path).read()
    out = {}
    for m in re.finditer(r'@(?:field:)?Json\(name\s*=\s*"([^"]+)"\)\s*(?:va[lr])\s+\w+\s*:\s*([\w.<>?, ]+?)\s*(?:=|,|\)\n)', s):
        out[m.group(1)] = m.group(2).strip()
    return out
manual = {
  "Contentlet": jsonnames(root + "/Contentlet.kt"),
  "Market": jsonnames(root + "/sportEventsData/Market.kt"),
  "Domain": {"available-languages": "List<String>", "default-language": "String"},
  "Price": None,  # model missing in the tree
  "MetaTag": None,
}
def resolve(t, ctx=""):
    t = t.strip().rstrip("?").replace(".", "_")
    if t in adapters: return (t, adapters[t])
    d, _, base = ctx.rpartition("/")
    parts = base.split("_") if base else []
    for i in range(len(parts), -1, -1):
        n = "_".join(parts[:i] + [t]); n = (d + "/" + n) if d else n
        if n in adapters: return (n, adapters[n])
    exact = sorted((n for n in adapters if n.split("/")[-1] == t), key=lambda n: n.rpartition("/")[0] != d)
    if exact: return (exact[0], adapters[exact[0]])
    if t in manual: return (t, manual[t])  # models the tree has no adapter for
    cands = [n for n in adapters if n.endswith("_" + t)]
    if cands:
        cands.sort(key=lambda n: (n.rpartition("/")[0] != d, len(n)))
        return (cands[0], adapters[cands[0]])
    return (None, None)
errs = []
def check(v, t, where, ctx=""):
    if t is None or t == "?": return
    nullable = t.endswith("?"); t0 = t.rstrip("?")
    if v is None:
        if not nullable: errs.append(f"{where}: null for non-null {t}")
        return
    m = re.match(r"(?:Mutable)?List<(.+)>$", t0)
    if m:
        if not isinstance(v, list): errs.append(f"{where}: expected list {t}"); return
        for i, x in enumerate(v): check(x, m.group(1), f"{where}[{i}]", ctx)
        return
    if t0 in ("String",):
        if not isinstance(v, str): errs.append(f"{where}: expected string, got {v!r}")
    elif t0 in ("Int", "Long"):
        if not (isinstance(v, int) and not isinstance(v, bool)): errs.append(f"{where}: expected int, got {v!r}")
    elif t0 in ("Double", "Float"):
        if not (isinstance(v, (int, float)) and not isinstance(v, bool)): errs.append(f"{where}: expected number, got {v!r}")
    elif t0 == "Boolean":
        if not isinstance(v, bool): errs.append(f"{where}: expected bool, got {v!r}")
    elif t0 == "Date":
        if not (isinstance(v, str) and re.match(r"\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d(\.\d+)?Z$", v)): errs.append(f"{where}: expected ISO date, got {v!r}")
    else:
        kind, spec = resolve(t0, ctx)
        if spec is None:
            return
        if not isinstance(v, dict): errs.append(f"{where}: expected object {t0}"); return
        for k, x in v.items():
            if k == "days-ago": continue  # the stand-in's own: dates a report's record from now
            if k not in spec: errs.append(f"{where}.{k}: not read by {t0}"); continue
            check(x, spec[k], f"{where}.{k}", kind)

def load(p): return json.load(open(os.path.join(D, p)))
H = "http/"; C = H + "ui/api/v1/cms/content/"
plan = [
  (H + "mobile-assets/app_remote_config.json", "AppRemoteConfig"),
  (H + "mobile-assets/AndroidChangeLog.json", "WebUpdateData"),
  (H + "edge/rest/locale.json", "Locale"),
  (H + "ui/api/v1/navigation.json", "NavigationTree"),
  (H + "edge/rest/popular/sports.json", "TopSports"),
  (H + "bpapi/rest/security/terms/last-terms.json", "LastTcs"),
  (H + "edge/rest/account/bonuses.json", "Bonuses"),
  (H + "casino-api/api/v1/bonuses.json", "CasinoBonuses"),
  (H + "promotions/rest/v1/promotions.json", "Promotions"),
  (H + "promotions/rest/v1/promotions/opt-in.post.json", "ActivatePromoResponse"),
  (H + "edge/rest/reports/v1/transactions.json", "Transactions"),
  (H + "edge/rest/reports/v2/bets/settled.json", "SettledBets"),
  (H + "edge/rest/reports/v3/matched-bets/settled.json", "SettledBets"),
  (H + "edge/rest/reports/v3/matched-bets/current.json", "CurrentBets"),
  (H + "edge/rest/reports/v2/offers/current.json", "CurrentBets"),
  (H + "paymentlimits/api/v1/user-payment-limits.json", "UserPaymentLimit"),
  (H + "paymentlimits/api/v1/geo-payment-limits.json", "UserPaymentLimit"),
  (H + "cashier/api/v1/account/payment-limits-summary.json", "UserPaymentLimitSummary"),
  (H + "multiples/rest/v2/multiples.json", "List<MultiplesResponse>"),
  (H + "auth/api/v1/clients.json", "ThirdPartyIntegrationsResponse"),
]
extra = [l.strip() for l in sys.argv[1:]]
for f in sorted(glob.glob(D + "/" + C + "*.json")):
    if not f.endswith("IntegrationsLogo.json"):  # ThirdPartyImagesResponse, in MORE
        plan.append((os.path.relpath(f, D), "ContentletList"))
for p, t in plan:
    if not os.path.exists(os.path.join(D, p)): errs.append(f"missing {p}"); continue
    check(load(p), t, p)
acc = load("session/account.json")
check(acc["account"], "UserSession_UserAccount", "account.json:account")
for i, e in enumerate(load("events/events.json")["events"]):
    e2 = {k: v for k, v in e.items() if k not in ("url-name", "start-in-minutes")}
    e2["start"] = "2026-12-10T00:00:00.000Z"
    e2["markets"] = [dict({k: v for k, v in m.items() if k != "start-in-minutes"}, start="2026-12-10T00:00:00.000Z") for m in e["markets"]]
    check(e2, "sportEventsData/Event", f"events[{i}]")
# extra mapping file: data/<file> -> type, given in a side list
for line in MORE.strip().splitlines():
    if line.strip():
        p, t = line.split()
        if not os.path.exists(os.path.join(D, p)): errs.append(f"missing {p}"); continue
        check(load(p), t, p)
print("\n".join(errs) or "all data files match the adapters")
sys.exit(1 if errs else 0)
