package metadata;

/** Store of the conversation metadata that the messaging component passes to its screens. */
public interface MetadataStore {
}
