/*
 * Reads a RequestEnvelope through parseFields: tag 8 fills status, and a tag for field 2 to 14
 * with low bits 2 is handed to readField, which reads that field's sub-message with its type's
 * parser and the registry. Each accepted tag sets its field's bit; any other tag makes the lambda
 * return false.
 */
package messages;

import app.messages.AssociationRequest;
import app.messages.Limits;
import app.messages.OwnerDetails;
import app.messages.ProjectRequestMessage;
import app.messages.Quota;
import app.messages.Record4;
import app.messages.ReportRequest;
import app.messages.ParserImpl;
import app.messages.RequestMessage;
import app.messages.ResourceInfo;
import app.messages.TrackerRequest;
import app.messages.UserSettings;
import app.messages.VehicleRequest;

import java.io.IOException;

/** Parser for RequestEnvelope: the kind (field 1) and the sub-messages of fields 2 to 14. */
public final class RequestEnvelopeParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        RequestEnvelope message = new RequestEnvelope();
        return message.parseFields(input, tag -> {
            int field = tag >>> 3;
            // Tag 8 is field 1 with low three bits 0.
            if (tag == 8) {
                message.status = input.j();
                message.bitField |= 1;
            } else if (field >= 2 && field <= 14 && (tag & 7) == 2) {
                readField(message, field, input, registry);
                // Set after readField returns, so a read that throws leaves the bit unset.
                message.bitField |= 2 << (field - 2);
            } else {
                // Any other tag, including field 1 with other low bits or field 15 and up, returns
                // false.
                return false;
            }
            return true;
        });
    }

    static void readField(RequestEnvelope m, int field, H3.m_2 in, H3.l1_2 reg) throws IOException {
        switch (field) {
            // A field met twice replaces the earlier sub-message instead of merging with it.
            case 2: m.ownerInfo = (UserSettings) in.q(UserSettings.PARSER, reg); break;
            case 3: m.ownerDetails = (OwnerDetails) in.q(OwnerDetails.PARSER, reg); break;
            case 4: m.quota = (Quota) in.q(Quota.PARSER, reg); break;
            case 5: m.limits = (Limits) in.q(Limits.PARSER, reg); break;
            case 6: m.windows = (ProjectRequestMessage) in.q(ProjectRequestMessage.PARSER, reg); break;
            case 7: m.schedule = (VehicleRequest) in.q(VehicleRequest.PARSER, reg); break;
            case 8: m.routing = (AssociationRequest) in.q(AssociationRequest.PARSER, reg); break;
            case 9: m.network = (ParserImpl) in.q(ParserImpl.PARSER, reg); break;
            case 10: m.storage = (Record4) in.q(Record4.PARSER, reg); break;
            case 11: m.security = (RequestMessage) in.q(RequestMessage.PARSER, reg); break;
            case 12: m.monitoring = (ReportRequest) in.q(ReportRequest.PARSER, reg); break;
            case 13: m.owner = (ResourceInfo) in.q(ResourceInfo.parser, reg); break;
            // The default case stands for field 14 only because the caller limits field to 2 to
            // 14; any other number passed in would also land in extras.
            default: m.extras = (TrackerRequest) in.q(TrackerRequest.PARSER, reg); break;
        }
    }
}
