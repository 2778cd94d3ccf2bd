// Stand-in for the androidx data binding runtime (not served here): only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a layout's binding class from the tag "layout/<layout name>_0" on the layout's root view.
 */
public class DataBindingUtil {
    private static final String BINDING_PACKAGE = "com.welvitor.funnywalk.databinding.";

    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    /**
     * Inflates the layout as the activity's content and binds its root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), sDefaultComponent);
    }

    /**
     * Returns the root's existing binding, or builds one: "layout/activity_main_0" gives
     * ActivityMainBindingImpl, constructed with (DataBindingComponent, View).
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, Object component) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout: " + root);
        }
        String layout = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        StringBuilder name = new StringBuilder(BINDING_PACKAGE);
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        try {
            return (T) Class.forName(name.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance((DataBindingComponent) component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + tag + " through " + name, e);
        }
    }
}
