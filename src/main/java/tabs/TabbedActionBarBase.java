package tabs;

/** The same as TabbedActivity. */
public class TabbedActionBarBase extends TabbedActivity {
}
