// Stand-in for the androidx data binding runtime (not served here): only the members this app calls.
package androidx.databinding;

/**
 * Holder of binding adapters. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
