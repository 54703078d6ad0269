/*
 * Answers each parse call with a new ParserImpl built from the given input and extension registry.
 */
package app.messages;

public final class Parser extends H3.d_2 {
	@Override
	public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
		return new ParserImpl(input, extensionRegistry);
	}
}
