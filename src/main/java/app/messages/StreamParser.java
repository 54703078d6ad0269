/*
 * Parsing only wraps the input and registry in a new StreamParserState.
 */
package app.messages;

public final class StreamParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      return new StreamParserState(input, extensionRegistry);
   }
}
