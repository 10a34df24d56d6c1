/*
 * View binding for the places layout that wraps only its root view. inflate inflates detached and
 * adds the root to the parent only when attachToParent is true, and bind throws
 * NullPointerException on a null view.
 */
package we.park.here.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import we.park.here.R;

public final class PlacesBinding implements ViewBinding {
    private final View rootView;

    private PlacesBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PlacesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlacesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind must wrap.
        View root = inflater.inflate(R.layout.places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlacesBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PlacesBinding(rootView);
    }
}
