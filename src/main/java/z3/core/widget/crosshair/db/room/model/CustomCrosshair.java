package z3.core.widget.crosshair.db.room.model;

import java.io.Serializable;

/** A saved custom crosshair: one row of custom_ch_table. */
public class CustomCrosshair implements Serializable {
    public boolean outerLinesEnabled;
    public int outerLineColor;
}
