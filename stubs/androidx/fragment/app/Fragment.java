/* Stand-in for androidx.fragment.app.Fragment: a piece of a screen with its own view and lifecycle calls. */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class Fragment {
    FragmentActivity host;
    FragmentManager manager;
    String tag;
    View view;
    boolean resumed;
    private FragmentManager children;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    final void performResume() {
        if (!resumed) {
            resumed = true;
            onResume();
            if (children != null) {
                children.resumeAll();
            }
        }
    }

    final void performPause() {
        if (resumed) {
            if (children != null) {
                children.pauseAll();
            }
            resumed = false;
            onPause();
        }
    }

    final void performDestroy() {
        if (children != null) {
            children.destroyAll();
        }
        onDestroy();
        // The host is dropped right after onDestroy, while the real fragment keeps it until
        // detach, which has no callback in this stub.
        host = null;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public View getView() {
        return view;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    public final String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    public final LayoutInflater getLayoutInflater() {
        // Here this is the context's inflater, while the real fragment asks onGetLayoutInflater,
        // which adds its child manager's factory.
        return LayoutInflater.from(requireContext());
    }

    public final FragmentManager getChildFragmentManager() {
        // The child manager is made on first call here, while the real fragment has it from
        // construction and throws if not yet attached.
        if (children == null) {
            children = new FragmentManager(requireActivity(), this);
        }
        return children;
    }

    /**
     * Registers for an activity's result before the fragment is attached: the launcher registers with the
     * host activity when first launched, and the callback gets the ActivityResult there.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        return new ActivityResultLauncher<Intent>() {
            private ActivityResultLauncher registered;

            @Override
            public void launch(Intent input) {
                if (registered == null) {
                    registered = requireActivity().registerForActivityResult(contract, callback);
                }
                registered.launch(input);
            }
        };
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
