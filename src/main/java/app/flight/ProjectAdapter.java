package app.flight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of names (projects or folders) for the flight upload; a click tells clickListener, with
 * the name as the row's tag.
 */
public final class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.Row> implements View.OnClickListener {
    public final Context context;
    public final List names;
    public FlightListener clickListener;

    public ProjectAdapter(Context context, List names) {
        this.context = context;
        this.names = names;
    }

    /** One row: a text view showing a name. */
    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        final TextView view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(this);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final String name = (String) names.get(position);
        ((TextView) row.itemView).setText(name);
        row.itemView.setTag(name);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
