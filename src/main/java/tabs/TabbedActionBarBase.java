package tabs;

/** TabbedActivity under the name that the tabbed file list screen's users give it. */
public class TabbedActionBarBase extends TabbedActivity {
}
