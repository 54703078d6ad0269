package app.scene;

import static org.junit.Assert.assertEquals;

import app.graphql.FolderEntry;
import app.graphql.UploadSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProjectNameCollectorTest {
    @Test
    public void kindZeroCollectsUploadFileNamesOtherKindsFolderNames() {
        UploadSession session = new UploadSession();
        session.fileName = "site.tif";
        FolderEntry folder = new FolderEntry();
        folder.name = "Flights";
        ArrayList<String> names = new ArrayList<>();
        List.of(session).forEach(new ProjectNameCollector(names, 0));
        List.of(folder).forEach(new ProjectNameCollector(names, 1));
        assertEquals(List.of("site.tif", "Flights"), names);
    }
}
