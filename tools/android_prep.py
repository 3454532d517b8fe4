#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks every aar that maven-dependency-plugin copied to target/aar: its classes.jar (and libs/*.jar)
   go into target/lib-classes, linked afresh into an emptied target/classes at each build (so no class of
   a file now out lingers), where javac, kotlinc and Surefire all see them; its res/ gets the four fixes
   that Debian's aapt needs (see README).
2. Runs aapt once over src/main/res (with src/main/assets) and the libraries' res: R.java for the app and each library package
   in target/generated-sources/r, and the compiled resources in target/resources.ap_.
3. Lays out the sources that are in: every file under src/main/java and stubs/android, less those named in
   sources-out.txt, linked into target/src-in, which both compilers read.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aar')
UNPACKED = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
LIB_CLASSES = os.path.join(TARGET, 'lib-classes')
R_GEN = os.path.join(TARGET, 'generated-sources', 'r')
SRC_IN = os.path.join(TARGET, 'src-in')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_ROOTS = ['src/main/java', 'stubs/android']
APP_PACKAGE = 'com.android.xanadu.matchbook'


def fix_res(res):
    for folder, _, names in os.walk(res):
        kind = os.path.basename(folder)
        for name in names:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = text
            if kind.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
                new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
                new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            if kind.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack_aars():
    packages, res_dirs = [], []
    os.makedirs(LIB_CLASSES, exist_ok=True)
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith('.aar'):
            continue
        out = os.path.join(UNPACKED, aar[:-4])
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if (entry.endswith('.class') and not entry.startswith('META-INF/')) \
                                    or entry.endswith('.kotlin_module'):
                                z.extract(entry, LIB_CLASSES)
            if os.path.isdir(os.path.join(out, 'res')):
                fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            if package not in packages:
                packages.append(package)
    shutil.rmtree(CLASSES, ignore_errors=True)
    shutil.copytree(LIB_CLASSES, CLASSES, copy_function=os.link)
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    shutil.rmtree(R_GEN, ignore_errors=True)
    os.makedirs(R_GEN)
    cmd = ['aapt', 'package', '-f', '-m', '-J', R_GEN, '-M', MANIFEST]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(packages),
            '-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)


def lay_out_sources():
    with open(os.path.join(ROOT, 'sources-out.txt'), encoding='utf-8') as f:
        out = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    shutil.rmtree(SRC_IN, ignore_errors=True)
    count = 0
    for base in SOURCE_ROOTS:
        top = os.path.join(ROOT, base)
        for folder, _, names in os.walk(top):
            for name in names:
                if not name.endswith(('.kt', '.java')):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, ROOT)
                if rel in out:
                    continue
                link = os.path.join(SRC_IN, base.replace('/', '_'), os.path.relpath(path, top))
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(path, link)
                count += 1
    print(f'android_prep: {count} source files in, {len(out)} out (sources-out.txt)')


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    packages, res_dirs = unpack_aars()
    run_aapt(packages, res_dirs)
    lay_out_sources()
    write_test_config()
    return 0


if __name__ == '__main__':
    sys.exit(main())
