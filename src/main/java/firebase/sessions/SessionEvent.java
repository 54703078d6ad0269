/*
 * Pairs session data with application info for a session-start event. The event type is always
 * SESSION_START and is not stored, yet it is part of hashCode and toString.
 */
package firebase.sessions;

public final class SessionEvent {
    public final ApplicationInfo applicationInfo;
    public final SessionData sessionData;

    public SessionEvent(SessionData sessionData, ApplicationInfo applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Equality needs only the data and the app info, since the event type is the same for
        // every instance.
        return this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo);
    }

    @Override
    public int hashCode() {
        // Computed as (typeHash*31 + dataHash)*31 + infoHash, with the constant type hash folded
        // in first.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (EventType.SESSION_START.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
