/*
 * Stand-in for the colour picker library's preset adapter: one swatch per colour, the selected one marked; a
 * click goes to the library's click handler, which the app's ItemClickListener (mode 2) holds.
 */
package app.colorpicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.crosshair.colors.ItemClickListener;

public class ColorAdapter extends RecyclerView.Adapter {
    public final ValueChooserHolder host;
    public final int[] colors;
    public int selectedIndex = -1;

    public ColorAdapter(ValueChooserHolder host, int[] colors) {
        this.host = host;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int size = Math.round(40 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.setAlpha(position == selectedIndex ? 1f : 0.6f);
        holder.itemView.setOnClickListener(new ItemClickListener(position, 2, host));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
