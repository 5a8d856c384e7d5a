package z3.core.widget.crosshair.fragment;

import androidx.appcompat.app.AppCompatActivity;

import app.crosshair.callback.OuterLinesCallback;
import model.CrosshairView;

/** The crosshair editor: four pages of settings and a live preview of the crosshair. */
public class GenerateActivity extends AppCompatActivity implements OuterLinesCallback {
    public CrosshairView crosshairView;
}
