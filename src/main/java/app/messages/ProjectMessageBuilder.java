/*
 * Builder for ProjectMessage whose only merged content is the unknown-field set: merging a message
 * or parsed input copies that message's l into the builder through I. l() builds a message without
 * checking it, while a() and o() reject a message whose m() is false. Parsed input goes through
 * mergeFromInput, which merges even a partly read message before rethrowing. Most overrides call
 * the superclass and return this, so calls can be chained.
 */
package app.messages;

import H3.m_2;
import H3.Descriptor;
import H3.l1_2;
import H3.FieldAccessorTable;
import H3.Z0_2;
import H3.N1_2;
import H3.O1_2;
import H3.l2;
import H3.a_2;
import H3.c_2;
import H3.p1_2;
import H3.q1_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProjectMessageBuilder extends p1_2 {

   public ProjectMessageBuilder() {
      super((q1_2)null);
      ProjectMessage defaultInstance = ProjectMessage.DEFAULT_INSTANCE;
   }

   public ProjectMessageBuilder(q1_2 parent) {
      super(parent);
   }

   public final a_2 A(Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   /**
    * Replaces the unknown fields outright and then calls L(), whereas x() merges them through I.
    */
   public final a_2 C(l2 unknownFields) {
      this.m = unknownFields;
      this.L();
      return this;
   }

   public final p1_2 D_4(Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   public final p1_2 E_4() {
      return (ProjectMessageBuilder) super.E_4();
   }

   public final FieldAccessorTable H() {
      FieldAccessorTable table = ServiceDescriptors.orphanScanFields;
      table.ensureFieldAccessorsInitialized(ProjectMessage.class, ProjectMessageBuilder.class);
      return table;
   }

   public final p1_2 M_4(Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   public final ProjectMessage l() {
      ProjectMessage message = new ProjectMessage(this);
      // Resets the new message's initialization marker so that its first check is evaluated rather
      // than read.
      message.memoizedIsInitialized = -1;
      this.K();
      return message;
   }

   public final void mergeFromMessage(ProjectMessage message) {
      // Merging the default instance changes nothing, so the method returns early.
      if (message == ProjectMessage.DEFAULT_INSTANCE)
         return;

      this.I(message.l);
      this.L();
   }

   public final void mergeFromInput(m_2 input, l1_2 registry) throws IOException {
      ProjectMessage parsed = null;

      try {
          parsed = (ProjectMessage) ProjectMessage.PARSER.a(input, registry);
      } catch (InvalidProtocolBufferException e) {
          // keep whatever was read before the failure
          parsed = (ProjectMessage) e.j;
          throw e.f();
      } finally {
          // Runs on both paths. After a failure, the partial message from e.j is merged before the
          // exception from e.f() leaves the method, and a null e.j merges nothing.
          if (parsed != null) {
              this.mergeFromMessage(parsed);
          }
      }
   }

   public final O1_2 a() {
      ProjectMessage message = this.l();
      if (message.m())
         return message;

      throw a_2.z(message);
   }

   public final N1_2 b(m_2 input, l1_2 registry) throws IOException {
      this.mergeFromInput(input, registry);
      return this;
   }

   public final Object clone() {
      return (ProjectMessageBuilder) super.E_4();
   }

   public final c_2 d() {
      return ProjectMessage.DEFAULT_INSTANCE;
   }

   public final Descriptor f() {
      return ServiceDescriptors.orphanScanService;
   }

   /**
    * The builder always reports itself initialized; the check that matters runs on the built
    * message in a() and o().
    */
   public final boolean m() {
      return true;
   }

   public final a_2 n(Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   public final c_2 o() {
      ProjectMessage message = this.l();
      if (message.m())
         return message;

      throw a_2.z(message);
   }

   public final c_2 p() {
      // Unlike a() and o(), returns the built message without calling m().
      return this.l();
   }

   public final a_2 t_4(m_2 input, l1_2 registry) throws IOException {
      this.mergeFromInput(input, registry);
      return this;
   }

   public final a_2 u(c_2 other) {
      if (other instanceof ProjectMessage) {
         this.mergeFromMessage((ProjectMessage)other);
         return this;
      }

      super.v(other);
      return this;
   }

   public final void v(c_2 other) {
      if (other instanceof ProjectMessage)
         this.mergeFromMessage((ProjectMessage)other);
       else
          super.v(other);
   }

   public final a_2 x(l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }
}
