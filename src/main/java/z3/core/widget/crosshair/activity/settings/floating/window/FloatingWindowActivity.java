package z3.core.widget.crosshair.activity.settings.floating.window;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.crosshair.adapter.MultiTypeAdapter;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

/**
 * The floating window's settings screen: the control panel's background colour and its D-pad arrows, which
 * CrosshairOverlay reads when it builds the panel. The PRO arrows are for premium users only.
 */
public class FloatingWindowActivity extends AppCompatActivity {
    /** D-pad arrow images, indexed by the stored dpadStylePosition. */
    public static final int[] BASIC_DPADS = {R.drawable.dpad_basic, R.drawable.dpad_basic_line};
    /** D-pad arrow images for premium users, indexed by dpadStyleProPosition. */
    public static final int[] PRO_DPADS = {R.drawable.dpad_pro, R.drawable.dpad_pro_arrow};

    public CrosshairSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrosshairSettings.getInstance();
        setContentView(R.layout.activity_floating_window);
        bindList(R.id.colorList, new MultiTypeAdapter(2, this, getResources().getStringArray(R.array.crosshair_color)), 0);
        bindList(R.id.dpadList, new MultiTypeAdapter(3, this, BASIC_DPADS), 1);
        bindList(R.id.dpadProList, new MultiTypeAdapter(3, this, PRO_DPADS), 2);
    }

    private void bindList(int id, MultiTypeAdapter adapter, int list) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemTapListener(this, list));
    }

    /** Stores the tapped item of a list: 0 the panel colour, 1 a basic D-pad, 2 a PRO D-pad. */
    public void onItemTapped(int list, int position) {
        if (list == 0) {
            settings.editor.putInt("floatingWindowBgColorPosition", position).apply();
        } else if (list == 1) {
            settings.editor.putString("dpadStyle", "BASIC").putInt("dpadStylePosition", position).apply();
        } else if (settings.isPro()) {
            settings.editor.putString("dpadStyle", "PRO").putInt("dpadStyleProPosition", position).apply();
        } else {
            Toast.makeText(this, R.string.feature_needs_pro, Toast.LENGTH_SHORT).show();
        }
    }

    /** Turns a tap on a list's row into onItemTapped with the row's position. */
    static final class ItemTapListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
        private final FloatingWindowActivity activity;
        private final int list;
        private final GestureDetector detector;

        ItemTapListener(FloatingWindowActivity activity, int list) {
            this.activity = activity;
            this.list = list;
            this.detector = new GestureDetector(activity, this);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (!detector.onTouchEvent(event)) {
                return false;
            }
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            int position = child == null ? -1 : recyclerView.getChildAdapterPosition(child);
            if (position >= 0) {
                activity.onItemTapped(list, position);
            }
            return position >= 0;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
        }
    }
}
