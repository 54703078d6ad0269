// Stands in for the Kotlin continuation type (kotlin.coroutines.Continuation) under the name
// app.support.TaggedHolder's flow collect takes.
package continuations;

/**
 * The continuation a collect resumes when the flow ends.
 */
public interface ResumeHandle extends kotlin.coroutines.Continuation {
}
