package selection;

import java.util.Collection;

/** Takes the items a list widget was bound with; reset tells that an earlier binding is dropped. */
public interface ItemSink {
    void accept(Collection items, boolean reset);
}
