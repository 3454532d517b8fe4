package androidx.databinding;

// The app's binding-component type that the databinding runtime (ViewDataBinding, DataBinderMapper,
// DataBindingUtil) names; the app declares no instance binding adapters, so it has no members.
public interface DataBindingComponent {
}
