package app.messages;

/** The association body messages' descriptors, beside those of {@link AssociationProto}. */
public abstract class TitledBodyProto extends AssociationProto {
    public static final H3.S0_2 descriptor = AssociationProto.descriptor.g().get(9);
    public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    public static final H3.B1_2 table = new H3.B1_2(descriptor, new String[0]);
    public static final H3.S0_2 requestInfoDescriptor = AssociationProto.descriptor.g().get(10);
}
