/*
 * Pairs a payload with a transport Priority and compares events by both values.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class Event
{
  public final Object payload;
  public final Priority priority;

  public Event(final Object payload, final Priority priority)
  {
    this.payload = payload;
    this.priority = priority;
  }

  @Override
  public final boolean equals(final Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (o instanceof Event)
    {
      final Event that = (Event) o;
      // This instance's fields are dereferenced, so a null payload or priority makes equals and
      // hashCode throw.
      return (this.payload.equals(that.payload) && this.priority.equals(that.priority));
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // the always-null code contributes 0
    int h = 1000003 * 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    // the always-null productData and eventContext contribute 0
    h *= 1000003 * 1000003;
    // The constant factors overflow int and wrap around, which still yields a stable hash.
    return h;
  }

  @Override
  public final String toString()
  {
    // Fields that have no storage here are printed as null.
    return "Event{"
        + "code=" + null
        + ", payload=" + payload
        + ", priority=" + priority
        + ", productData=" + null
        + ", eventContext=" + null
        + "}";
  }
}
