/*
 * Adapts a TreeModel's visible nodes to an Android list: each row is the tree_item frame holding a
 * content layout chosen by the node's TreeItem, with check boxes, radio groups and the grid editor
 * bound to store values. Clicks and radio changes write back to the store, and toggles also change
 * element and layer visibility, after which notifyDataSetChanged and model.refresh redraw the
 * rows. The refreshing flag is up during each bind so that widget changes made by binding are not
 * handled as user input. Observer registration and counting go through the model under its lock.
 */
package app.ui.tree;

import app.alignment.Binder;
import app.design.ChangeListener;
import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.design.ParameterStore;
import app.filelist.ActionClickListener;
import app.filelist.WeakTargetHandler;
import app.maptasks.LoadTask;
import app.maptasks.ProjectionTask;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.Feature;
import app.measure.overlay.Layer;
import app.support.Refresher;
import app.survey3.SurveyActivity;
import app.treeview.SwipeTask;
import app.treeview.TreeModel;
import app.treeview.TreeNode;
import app.treeview.TreeObserver;
import app.util.CategoryResolver;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class TreeAdapter extends BaseAdapter implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ChangeListener,
        AdapterView.OnItemSelectedListener, TreeObserver {
    public static final int zero = 0;
    public final LayoutInflater inflater;
    public final SurveyActivity activity;
    public final TreeModel model;
    public final SurveyActivity context;

    /**
     * When null, bindRow gives each row its own mutated copy of the list-item background drawable.
     */
    public Drawable background = null;

    /**
     * When null, bindRow uses a fresh list-item drawable for both the icon image and the icon
     * background.
     */
    public Drawable defaultIcon;

    /**
     * Applied to each row's cell layout in bindRow.
     */
    public int gravity;

    public Drawable collapsedIcon;
    public Drawable expandedIcon;

    /**
     * Only getItemId reads this list, indexing it by list position rather than through the model.
     */
    public final ArrayList items;
    /**
     * Left margin in pixels per depth level: with 24, a node at depth 2 gets a 48-pixel margin.
     */
    public int indentWidth;
    /**
     * Set as the click listener on expander icons in bindRow.
     */
    public final ActionClickListener clickListener = new ActionClickListener(11, this);
    public final int viewTypeCount = 2;
    /**
     * notifyDataSetChanged sends it an empty message 0 after notifying.
     */
    public final WeakTargetHandler handler;
    /**
     * Expander icons appear only when this is true and the node is expandable.
     */
    public boolean showControls;
    /**
     * Set while bindView runs, so nested binds return at once and onSettingChanged and
     * onCheckedChanged ignore changes made by binding.
     */
    public boolean refreshing;
    /**
     * Maps each grid EditText to its current GridFieldListener, so a rebind of a reused view can
     * detach the old watcher first.
     */
    public final HashMap editWatchers;
    /**
     * Next free radio button id; each bind of a radio row takes a new block of ids, one per
     * option.
     */
    public int radioIdCounter = 1000000;


    public TreeAdapter(SurveyActivity activity, TreeModel model, ArrayList items, Binder binder) {
        this.editWatchers = new HashMap();
        this.defaultIcon = null;
        this.handler = new WeakTargetHandler(this);
        this.context = activity;
        this.items = items;
        this.activity = activity;
        this.model = model;
        // The string is the layout inflater service name, as in Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        // Registers as a ChangeListener, whose onSettingChanged redraws unless a bind is running.
        binder.register(this);
    }


    /**
     * Fills a content view from the node's TreeItem and returns the view to show. Content views
     * carry their layout id as view id; a mismatch means the row changed type, and a newly
     * inflated view is bound and returned instead.
     */
    public final View bindView(View view, TreeNode node) {
        if (this.refreshing) {
            return view;
        }
        this.refreshing = true;
        TreeItem item = (TreeItem) node.item;
        boolean bl = item.enabled;
        if (view.getId() != item.getLayoutId()) {
            int layoutId = ((TreeItem) node.item).getLayoutId();
            View view2 = (LinearLayout)this.activity.getLayoutInflater().inflate(layoutId, null);
            view2.setId(layoutId);
            view2.forceLayout();
            // refreshing is already set, so this nested call just returns view2 and the rest of
            // this method binds it.
            view = this.bindView(view2, node);
        }
        View row = (LinearLayout)view;
        TextView title = (TextView) row.findViewById(R.id.text1);
        // Rows without a caption are shown in bold
        title.setTypeface(null, item.caption == null ? 1 : 0);
        TextView depthField = (TextView) row.findViewById(R.id.depth_field);
        View panel = row.findViewById(R.id.widget_panel);
        // 8 is GONE and 0 VISIBLE, so caption-less rows hide the widget panel.
        panel.setVisibility(item.caption == null ? 8 : 0);
        title.setText((CharSequence) item.name);
        depthField.setText((CharSequence)Integer.toString(node.depth));
        if (item instanceof CheckItem) {
            CheckItem checkItem = (CheckItem)item;
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.widget);
            ParameterStore store = checkItem.store;
            // A null store shows unchecked; otherwise the box shows the boolean saved under
            // caption.
            checkBox.setChecked(store != null && store.getBoolean(checkItem.caption));
            checkBox.setTag(item);
            // Checkbox and title both carry the item as tag, so onClick can tell which row was
            // hit.
            checkBox.setOnClickListener((View.OnClickListener) this);
            checkBox.setEnabled(bl);
            TextView textView = (TextView) view.findViewById(R.id.text1);
            textView.setTag(item);
            textView.setOnClickListener((View.OnClickListener) this);
            textView.setEnabled(bl);
        } else if (item instanceof ToggleItem) {
            ToggleItem toggleItem = (ToggleItem)item;
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.widget);
            Element element = toggleItem.element;
            // The element must be a Drawable2 for this cast; the box shows its current visibility.
            checkBox.setChecked(element != null && ((Drawable2)element).isVisible());
            checkBox.setTag(item);
            checkBox.setOnClickListener((View.OnClickListener) this);
            checkBox.setEnabled(bl);
            TextView textView = (TextView) view.findViewById(R.id.text1);
            textView.setTag(item);
            textView.setOnClickListener((View.OnClickListener) this);
            textView.setEnabled(bl);
            String note = toggleItem.note;
            if (note != null) {
                TextView subText = (TextView) row.findViewById(R.id.text_sub1);
                subText.setVisibility(View.VISIBLE);
                subText.setText((CharSequence) note);
                subText.setTag(item);
                subText.setOnClickListener((View.OnClickListener) this);
                subText.setEnabled(bl);
            } else {
                TextView subText = (TextView) row.findViewById(R.id.text_sub1);
                // The null check covers a layout without a sub-text view.
                if (subText != null) {
                    subText.setVisibility(View.GONE);
                    subText.setTag(item);
                }
            }
        } else if (item instanceof RadioItem) {
            RadioItem radioItem = (RadioItem)item;
            RadioGroup radioGroup = (RadioGroup)panel;
            // With counter 1000000 and three options, the buttons get ids 1000000 to 1000002,
            // selectedIndex becomes 1000000 and the counter 1000003.
            int start = radioItem.selectedIndex = this.radioIdCounter;
            ArrayList<String> options = radioItem.options;
            this.radioIdCounter = options.size() + start;
            radioGroup.setEnabled(bl);
            int n = radioItem.selectedIndex;
            // Checked id is stored value minus offset plus first id: offset 1, stored 2 and first
            // id 1000000 check 1000001, the second option.
            int index = radioItem.store.getInt(radioItem.caption) - radioItem.offset + n;
            // The group view is reused, so buttons from an earlier bind are removed first.
            radioGroup.removeAllViews();
            for (String option : options) {
                RadioButton radioButton = new RadioButton(this.activity);
                radioButton.setSoundEffectsEnabled(true);
                radioButton.setText((CharSequence) option);
                radioButton.setId(n);
                radioButton.setEnabled(bl);
                radioGroup.addView((View)radioButton);
                n++;
            }
            radioGroup.setTag(radioItem);
            // check runs while refreshing is set, so onCheckedChanged ignores it and nothing is
            // written back.
            radioGroup.check(index);
            radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        } else if (item instanceof HighwayAlignmentItem) {
            HighwayAlignmentItem alignmentItem = (HighwayAlignmentItem)item;
            RadioGroup radioGroup = (RadioGroup)panel;
            int start = alignmentItem.selectedIndex = this.radioIdCounter;
            ArrayList<String> arrayList = new ArrayList<String>();
            ArrayList<Element> alignments = alignmentItem.alignments;
            for (Element element : alignments) {
                arrayList.add(element.getName());
            }
            this.radioIdCounter = arrayList.size() + start;
            radioGroup.setEnabled(bl);
            int n = alignmentItem.selectedIndex;
            // No offset here: a stored 0 checks the first alignment.
            int index = alignmentItem.store.getInt(alignmentItem.caption) + n;
            radioGroup.removeAllViews();
            ArrayList<String> labels = new ArrayList<String>();
            for (Element element : alignments) {
                labels.add(element.getName());
            }
            for (String label : labels) {
                RadioButton radioButton = new RadioButton(this.activity);
                radioButton.setSoundEffectsEnabled(true);
                radioButton.setText((CharSequence) label);
                radioButton.setId(n);
                radioButton.setEnabled(bl);
                radioGroup.addView((View)radioButton);
                n++;
            }
            radioGroup.setTag(alignmentItem);
            radioGroup.check(index);
            radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)this);
        } else if (item instanceof GridEditItem) {
            GridEditItem gridItem = (GridEditItem)item;
            // Skipped while the user's typing is unconfirmed, so a redraw leaves the field as
            // typed.
            if (!gridItem.userEdited) {
                EditText editText = (EditText)row.findViewById(R.id.cut_fill_edit);
                editText.setEnabled(bl);
                TextView label = (TextView) row.findViewById(R.id.label_cutfill);
                label.setEnabled(bl);
                int n = gridItem.useImperial ? R.string.ft : R.string.m;
                // The label is the show_text_fmt string with the unit name, feet or metres, filled
                // in.
                String text = String.format(this.context.getString(R.string.show_text_fmt), new Object[]{this.context.getString(n)});
                label.setText((CharSequence) text);
                CheckBox checkBox = (CheckBox)row.findViewById(R.id.checkAutogrid);
                checkBox.setEnabled(bl);
                checkBox.setChecked(gridItem.store.getBoolean("Auto-Grid"));
                // Clears the previous listener; a new GridFieldListener is attached below.
                checkBox.setOnClickListener(null);
                HashMap hashMap = this.editWatchers;
                GridFieldListener gridFieldListener = (GridFieldListener)hashMap.get(editText);
                // Detaching the old watcher keeps setText below from firing it and stops watchers
                // piling up on a reused EditText.
                if (gridFieldListener != null) {
                    editText.removeTextChangedListener(gridFieldListener);
                    hashMap.remove(editText);
                }
                // Shows three decimals in the default locale, for example 0.5 as "0.500".
                editText.setText(String.format(Locale.getDefault(), "%.3f", gridItem.store.getGridIncrement("Grid-Increment")));
                GridFieldListener listener = new GridFieldListener(gridItem, editText, checkBox);
                editText.addTextChangedListener(listener);
                editText.setOnEditorActionListener(listener);
                checkBox.setOnClickListener(listener);
                hashMap.put(editText, listener);
            }
        }
        TextView widgetLabel = (TextView) row.findViewById(R.id.widget_label);
        if (widgetLabel != null) {
            widgetLabel.setVisibility(View.GONE);
        }
        // The panel also routes clicks to onClick through the item tag.
        panel.setTag(item);
        panel.setOnClickListener((View.OnClickListener) this);
        this.refreshing = false;
        return row;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public boolean canExpand(TreeNode node) {
        return false;
    }

    @Override
    public final int getCount() {
        TreeModel treeModel = this.model;
        // Counts visible nodes under the model lock, so rows of collapsed children are not
        // counted.
        synchronized (treeModel) {
            return this.model.visibleNodes().size();
        }
    }

    @Override
    public final Object getItem(int n) {
        // Returns the item id, boxed as a Long.
        return this.getItemId(n);
    }

    @Override
    public final long getItemId(int n) {
        // Ids are the items' hash codes; positions past the list give 0.
        if (n >= this.items.size()) {
            return 0L;
        }
        return ((TreeItem)this.items.get(n)).hashCode();
    }

    @Override
    public final int getItemViewType(int n) {
        // Android needs values below getViewTypeCount, which is 2, so depths 1 and deeper share type 1.
        return Math.min(this.getNode((int)n).depth, 1);
    }

    public final TreeNode getNode(int n) {
        // Negative positions give null; others index the model's visible nodes.
        if (n < 0) {
            return null;
        }
        return this.model.nodeFor(this.model.visibleNodes().get(n));
    }

    @Override
    public final View getView(int n, View convertView, ViewGroup viewGroup) {
        TreeNode node = this.getNode(n);
        // A new row is the tree_item wrapper with the content layout inflated and bound inside its
        // cell frame.
        if (convertView == null) {
            ViewGroup row = (ViewGroup)this.inflater.inflate(R.layout.tree_item, null);
            int layoutId = ((TreeItem) node.item).getLayoutId();
            View content = (LinearLayout)this.activity.getLayoutInflater().inflate(layoutId, null);
            content.setId(layoutId);
            content.forceLayout();
            this.bindRow(row, this.bindView(content, node), node, true);
            // The base newView returns null, so each freshly built row sets its node's viewType to
            // 1.
            if (this.newView(node, row) == null) {
                this.model.ensureNode(node.item).viewType = 1;
            }
            row.forceLayout();
            return row;
        }
        ViewGroup row = (ViewGroup)convertView;
        FrameLayout frame = (FrameLayout)row.findViewById(R.id.cell_frame);
        View child = frame.getChildAt(0);
        View swipePanel = row.findViewById(R.id.swipe_panel);
        // A recycled row may carry an earlier offset, so the swipe panel is set to its full width
        // for nodes with flag 3 and back to 0 otherwise.
        if (CategoryResolver.hasFlag(node.flags, 3)) {
            swipePanel.setX((float)swipePanel.getWidth());
        } else {
            swipePanel.setX(0.0f);
        }
        View bound = this.bindView(child, node);
        // A different view means the node's layout changed, so it replaces the frame's child.
        if (bound != child) {
            frame.removeViewAt(0);
            frame.addView(bound);
            frame.forceLayout();
            child = bound;
        }
        this.newView(node, row);
        // attach is false because the content is already in the frame.
        this.bindRow(row, child, node, false);
        return row;
    }

    @Override
    public final int getViewTypeCount() {
        return this.viewTypeCount;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public final void bindRow(ViewGroup group, View view, TreeNode node, boolean attach) {
        // mutate gives each row its own drawable state, so a change on one row does not show on
        // rows sharing the resource.
        group.setBackgroundDrawable(this.background == null ? this.activity.getResources().getDrawable(R.drawable.background_item_list_item).mutate() : this.background);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        LinearLayout cellLayout = (LinearLayout)group.findViewById(R.id.cell_layout);
        cellLayout.setGravity(this.gravity);
        cellLayout.setLayoutParams(layoutParams);
        ImageView icon = (ImageView)group.findViewById(R.id.icon);
        boolean bl2 = node.expandable && this.showControls;
        Drawable drawable;
        if (bl2) {
            drawable = node.expanded ? this.expandedIcon : this.collapsedIcon;
        } else {
            drawable = this.defaultIcon == null ? this.activity.getResources().getDrawable(R.drawable.background_item_list_item).mutate() : this.defaultIcon;
        }
        icon.setImageDrawable(drawable);
        icon.setBackgroundDrawable(this.defaultIcon == null ? this.activity.getResources().getDrawable(R.drawable.background_item_list_item).mutate() : this.defaultIcon);
        Object item = node.item;
        icon.setTag(item);
        if (bl2) {
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener((View.OnClickListener)this.clickListener);
        } else {
            icon.setVisibility(View.GONE);
            icon.setOnClickListener(null);
        }
        group.setTag(item);
        // Margin width is indentWidth times depth; depth 0 rows get none.
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(this.indentWidth * node.depth, -1);
        group.findViewById(R.id.margin_left).setLayoutParams(marginParams);
        FrameLayout frame = (FrameLayout)group.findViewById(R.id.cell_frame);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -1);
        // Only a new row adds the content view; a recycled one already holds it.
        if (attach) {
            frame.addView(view, frameParams);
        }
        frame.setTag(item);
    }

    @Override
    public final boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int n) {
        return true;
    }

    public View newView(TreeNode treeNode, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final void onSettingChanged(String string) {
        // Ignored while a bind is running, so changes during binding do not start a redraw from
        // inside it.
        if (!this.refreshing) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int n, long l) {
        // No item type here supports spinner selection, so this always fails
        adapterView.getTag().getClass();
        throw new ClassCastException();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public void onNodeChanged(Object obj) {
        // no-op
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        if (!this.refreshing) {
            Object tag = radioGroup.getTag();
            if (tag instanceof RadioItem) {
                RadioItem radioItem = (RadioItem)radioGroup.getTag();
                // With first id 1000000 and offset 1, checking id 1000001 stores 2.
                int value = n - radioItem.selectedIndex + radioItem.offset;
                radioItem.store.setInt(radioItem.caption, value);
                return;
            }
            if (tag instanceof HighwayAlignmentItem) {
                HighwayAlignmentItem alignmentItem = (HighwayAlignmentItem)radioGroup.getTag();
                int value = n - alignmentItem.selectedIndex;
                alignmentItem.store.setInt(alignmentItem.caption, value);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Object obj = view.getTag();
        if (obj instanceof CheckItem) {
            CheckItem checkItem = (CheckItem) obj;
            // The new value is the opposite of the stored one; with a null store nothing is saved,
            // though the row still flashes and redraws.
            boolean bl = !(checkItem.store != null && checkItem.store.getBoolean(checkItem.caption));
            if (checkItem.store != null) {
                checkItem.store.setBoolean(checkItem.caption, bl);
            }
            // Flashes the row background from white to light gray and back over 300 ms, using the
            // parent when it is a LinearLayout.
            ObjectAnimator animator = ObjectAnimator.ofInt(view.getParent() instanceof LinearLayout
                    ? (View) view.getParent() : view, "backgroundColor", -1, -3355444, -1);
            animator.setDuration(300L);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(2);
            animator.setRepeatCount(0);
            animator.start();
            this.notifyDataSetChanged();
            this.model.refresh();
            return;
        }
        if (obj instanceof ToggleItem) {
            ToggleItem toggleItem = (ToggleItem) obj;
            // The new state is the opposite of the element's current visibility, not of any stored
            // value.
            boolean wasChecked = toggleItem.element != null && ((Drawable2)toggleItem.element).isVisible();
            boolean bl = !wasChecked;
            if (toggleItem.store != null) {
                toggleItem.store.setBoolean(toggleItem.caption, bl);
            }
            SurveyActivity host = toggleItem.activity;
            Object target = toggleItem.target;
            update: {
                if (toggleItem.element != null) {
                    Drawable2 drawable = (Drawable2)toggleItem.element;
                    drawable.setVisible(bl);
                    // Only when turning on does the mirror follow; turning off leaves it as it is.
                    if (!wasChecked) {
                        Element mirror = drawable.mirror;
                        if (mirror != null) {
                            ((Drawable2)mirror).setVisible(bl);
                        }
                    }
                    if (target instanceof Layer) {
                        ((Layer)target).visible = bl;
                    }
                } else if (target instanceof Layer) {
                    // Without a host the layer is left unchanged and the refresh and flash are
                    // skipped, though the redraw below still runs.
                    if (host == null) {
                        break update;
                    }
                    Layer layer = (Layer)target;
                    layer.visible ^= true;
                    Layer parent = layer.parent;
                    // For a hidden parent a LoadTask is started with the parent's name; otherwise
                    // annotation layers start a ProjectionTask. Either way the settings panel is
                    // toggled and the parent is then marked visible.
                    if (!parent.visible) {
                        LoadTask loadTask = new LoadTask(host, parent.name);
                        loadTask.stage = ExecutionMode.NONE;
                        loadTask.setListener(host);
                        loadTask.execute(new DesignProjectController[]{host.project});
                        host.toggleSettingsPanel();
                    } else if (layer.feature == Feature.ANNOTATION) {
                        ProjectionTask projectionTask = new ProjectionTask(host, host.project);
                        projectionTask.state = Boolean.TRUE;
                        projectionTask.setListener(host);
                        projectionTask.execute(new String[0]);
                        host.toggleSettingsPanel();
                    }
                    layer.parent.visible = true;
                }
                if (host != null) {
                    // Asks the host to refresh through its UI handler.
                    host.uiHandler.post(new Refresher(12, host));
                }
                ObjectAnimator animator = ObjectAnimator.ofInt(view.getParent() instanceof LinearLayout
                        ? (View) view.getParent() : view, "backgroundColor", -1, -3355444, -1);
                animator.setDuration(300L);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatMode(2);
                animator.setRepeatCount(0);
                animator.start();
            }
            // Outside the labelled block, so it runs even when the block was left early.
            this.notifyDataSetChanged();
            this.model.refresh();
        }
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        TreeModel treeModel = this.model;
        synchronized (treeModel) {
            // Observers live in the model's list under its lock, not in BaseAdapter's own set.
            this.model.observers.add(dataSetObserver);
            return;
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        TreeModel treeModel = this.model;
        synchronized (treeModel) {
            this.model.observers.remove(dataSetObserver);
            return;
        }
    }

    /**
     * Drags a row sideways with the touch: on a move (action 2) the view shifts by n2 pixels, and
     * once past half its width a SwipeTask slides it to the full width on that side; on release
     * (action 1) short of half, it slides back to 0. With width 400, x at -210 passes -200 and
     * slides to -400.
     */
    public final void handleSwipe(MotionEvent motionEvent, int n, View view, int n2) {
        TreeNode node = this.getNode(n);
        n = node.flags;
        // The base canExpand returns false, so this does nothing unless a subclass overrides it; n
        // holds the flags here and the action below.
        if (this.canExpand(node) && CategoryResolver.hasFlag(n, 2)) {
            n = motionEvent.getActionMasked();
            if (n == 2) {
                view.setX(view.getX() + (float)n2);
                float f = view.getX();
                if (f < (float)(-view.getWidth() / 2)) {
                    new SwipeTask(this.model, node, view, -view.getWidth(), this).start();
                } else if (f > (float)(view.getWidth() / 2)) {
                    new SwipeTask(this.model, node, view, view.getWidth(), this).start();
                }
            } else if (n == 1 && Math.abs(view.getX()) < (float)(view.getWidth() / 2)) {
                new SwipeTask(this.model, node, view, 0, null).start();
            }
        }
    }

    public final void toggleExpand(Object object) {
        TreeNode treeNode = this.model.nodeFor(object);
        // Rows that cannot expand ignore the toggle.
        if (!treeNode.expandable) {
            return;
        }
        if (treeNode.expanded) {
            this.model.collapse(object);
            return;
        }
        TreeModel treeModel = this.model;
        synchronized (treeModel) {
            Log.d("b", "Expanding direct children of " + object);
            // Only direct children are marked expanded, under the model lock, before the refresh.
            TreeModel.setExpanded(this.model.childrenOf(object), true, false);
            this.model.refresh();
            return;
        }
    }

}
