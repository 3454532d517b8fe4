package caching;

/** Store that caches the conversation screen's state (the messaging component hands the conversation repository over as one). */
public interface CacheStore {
}
