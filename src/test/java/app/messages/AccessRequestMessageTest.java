package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import messages.AddProjectBuilder;
import messages.ProjectRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Access requests ServerOperations and LoginOp build, through their builders and parsers. */
@RunWith(RobolectricTestRunner.class)
public class AccessRequestMessageTest {

    @Test
    public void addProjectRequestRoundTripKeepsTheProjectAndItsPosition() throws IOException {
        AddProjectBuilder project = ProjectRequest.newBuilder();
        project.setProjectName("Site B");
        project.setFixType(4);
        project.setLatitude(47.5);
        project.setError(0.02);
        ProjectRequestBuilder request = ProjectRequestMessage.newBuilder();
        request.setType(ProjectRequestType.ADD_PROJECT);
        request.setProjectRequest(project);

        ProjectRequestMessage parsed = (ProjectRequestMessage) read(ProjectRequestMessage.PARSER, write(request.a()));
        assertEquals(ProjectRequestType.ADD_PROJECT, ProjectRequestType.forNumber(parsed.type));
        ProjectRequest added = parsed.getProjectRequest();
        assertEquals("Site B", added.getProjectName());
        assertEquals(4, added.fixType);
        assertEquals(47.5, added.latitude, 0);
        assertEquals(0.02, added.error, 0);
        assertEquals(0, added.longitude, 0);
        assertFalse((added.bitField & 16) != 0);
        assertEquals(request.a(), parsed);
    }

    @Test
    public void passwordChangeAnswerCarriesTokenUserAndProfile() throws IOException {
        AuthResponseBuilder builder = new AuthResponseBuilder();
        builder.token = "t-1";
        builder.userId = 7;
        Profile profile = new Profile();
        profile.firstName = "Ann";
        profile.bitField0 = 4;
        builder.session = profile;
        builder.bitField = 7;

        AuthResponse parsed = (AuthResponse) read(AuthResponse.PARSER, write(builder.a()));
        assertTrue(parsed.hasToken());
        assertEquals("t-1", parsed.getToken());
        assertEquals(7, parsed.userId);
        assertEquals("Ann", parsed.getSession().getFirstName());
    }
}
