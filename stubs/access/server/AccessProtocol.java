// Stands in for the Access server's protocol: decodes the app's request envelope (messages.RequestEnvelope) and
// answers in the layout app.messages.DeviceStatsSnapshot reads, with the app's own answer messages.
package access.server;

import app.messages.AccountHeaderType;
import app.messages.AnnouncementFilter;
import app.messages.AppInfo;
import app.messages.AuthResponse;
import app.messages.BatteryInfo;
import app.messages.Bundle2;
import app.messages.ConnectionType;
import app.messages.Event;
import app.messages.Footer;
import app.messages.Header;
import app.messages.ItemPayload;
import app.messages.ItemPayloadBuilder;
import app.messages.LicenseOperation;
import app.messages.MessageKind;
import app.messages.NameMessage;
import app.messages.Option;
import app.messages.PositionMessage;
import app.messages.Profile;
import app.messages.ProjectRequestMessage;
import app.messages.ProjectRequestType;
import app.messages.RequestType;
import app.messages.TrackRecordBuilder;
import app.messages.VehicleBatch;
import app.messages.VehicleOperation;
import app.messages.VehicleRequest;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import messages.RequestEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Answers each request the way the client reads it: connect (ACK with the server's name), login by password or
 * token, password change, server time, update check (update()) and disconnect; every licence request is refused
 * with error {@link AccessServer#LICENCE_REFUSED} (445 for a key held by another) but the lists of keys and
 * product codes of the folder's licences.csv (see licences); after a login, those lists, no announcements, the project list (the folder's subfolders) and
 * adding a project (a new subfolder), the vehicles (list, add, update), positions uploaded to a project (see
 * positions) and the projects' files (FileStore); other requests are refused as not served.
 * Answer fields (DeviceStatsSnapshot's parser): 1 kind, 2 error (AppInfo), 3 ACK name, 4 BatteryInfo,
 * 8 project answer, 9 vehicle answer, 11 file answer.
 * Start: java -cp target/classes access.server.AccessProtocol FOLDER PORT USER PASSWORD.
 */
public final class AccessProtocol implements AccessServer.Protocol {
    public final AccessServer server;
    /** The vehicles added or updated, by name. */
    final LinkedHashMap<String, ItemPayload> vehicles = new LinkedHashMap<>();
    /** The files: the default project's in the site's folder .uploads, another project's in its subfolder Projects/NAME. */
    final FileStore files;

    public AccessProtocol(AccessServer server) {
        this.server = server;
        files = new FileStore(new File(server.root, ".uploads"));
        files.root.mkdir();
    }

    public static void main(String[] args) throws IOException {
        AccessServer server = new AccessServer(new File(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        server.start(new AccessProtocol(server));
        System.out.println("Access stand-in on 127.0.0.1:" + server.port() + " serving " + server.root);
        System.out.println("Set the app preference access_server to 127.0.0.1:" + server.port());
    }

    @Override
    public byte[] answer(AccessServer.Client client, byte[] request) throws IOException {
        RequestEnvelope env = (RequestEnvelope) RequestEnvelope.PARSER.a(
            H3.m_2.d(request, 0, request.length, false), H3.d_2.a);
        MessageKind kind = MessageKind.forNumber(env.getType());
        if (kind == MessageKind.CONNECTION && env.hasOwnerInfo())
            return connection(client, fields(bytes(env.getOwnerInfo())));
        File keys = new File(server.root, "licences.csv");
        if (kind == MessageKind.LICENSE && client.user != null && keys.isFile()
                && env.getStorage().id == LicenseOperation.CHECKOUT_LICENSE.number && held(keys, env.getStorage().level))
            return error(445, "Key " + env.getStorage().level + " is held by another user");
        if (kind == MessageKind.LICENSE && (client.user == null || !keys.isFile()
                || env.getStorage().id > LicenseOperation.GET_PRODUCT_CODES.number))
            return error(AccessServer.LICENCE_REFUSED, "Licence refused: this server grants no keys");
        if (client.user == null)
            return error(AccessServer.LOGIN_REQUIRED, "Login required");
        if (kind == MessageKind.LICENSE)
            return licences(keys, env.getStorage().id == LicenseOperation.GET_PRODUCT_CODES.number);
        if (kind == MessageKind.ANNOUNCEMENTS)
            return list(MessageKind.ANNOUNCEMENTS, 13, new ArrayList<>());
        if (kind == MessageKind.PROJECT && env.hasWindows())
            return project(env.getWindows());
        if (kind == MessageKind.FILE && env.hasNetwork())
            return files.answer(fields(bytes(env.getNetwork())));
        if (kind == MessageKind.VEHICLE && env.hasSchedule())
            return vehicle(env.getSchedule());
        if (kind == MessageKind.TRACKING && env.hasLimits() && env.getLimits().action == RequestType.PUT_POSITIONS.number)
            return positions(fields(bytes(env.getLimits())));
        return error(400, "Request " + kind + " is not served by the stand-in Access server");
    }

    /**
     * The product codes (lines "code,number,handle,name,description") or the keys (lines "key,id,status,type,expiry
     * ms,site,owner,name,user code numbers separated by spaces") of the folder's licences.csv; the keys are only
     * listed: every checkout is refused.
     */
    byte[] licences(File file, boolean codes) throws IOException {
        ArrayList<byte[]> items = new ArrayList<>();
        for (String line : java.nio.file.Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split(",", -1);
            ByteArrayOutputStream item = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(item);
            if (codes && f[0].equals("code")) {
                out.writeInt32(1, Integer.parseInt(f[1]));
                for (int n = 2; n < 5; n++)
                    out.writeString(n, f[n]);
            } else if (!codes && f[0].equals("key")) {
                out.writeInt32(1, Integer.parseInt(f[1]));
                out.writeInt32(2, Integer.parseInt(f[2]));
                out.writeInt32(3, Integer.parseInt(f[3]));
                out.writeInt64(6, Long.parseLong(f[4]));
                for (String user : f[8].trim().split(" +"))
                    out.writeString(8, user);
                out.writeString(13, f[7]);
                out.writeString(14, f[5]);
                out.writeString(20, f[6]);
            } else {
                continue;
            }
            out.flush();
            items.add(item.toByteArray());
        }
        return list(MessageKind.LICENSE, codes ? 15 : 14, items);
    }

    /** Whether licences.csv lists the key with this id as held (a status other than -1, free). */
    static boolean held(File keys, int id) throws IOException {
        for (String line : java.nio.file.Files.readAllLines(keys.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split(",", -1);
            if (f[0].equals("key") && Integer.parseInt(f[1]) == id)
                return !f[2].equals("-1");
        }
        return false;
    }

    /** An answer of the given kind holding, in the given field, a list (field 1) of the encoded items. */
    static byte[] list(MessageKind kind, int field, ArrayList<byte[]> items) throws IOException {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(list);
        for (byte[] item : items)
            out.writeByteArray(1, item);
        out.flush();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, kind.getNumber());
        out.writeByteArray(field, list.toByteArray());
        out.flush();
        return bytes.toByteArray();
    }

    /** A project request: the list of projects (the folder's subfolders), a new project (a new subfolder), cost codes (none). */
    byte[] project(ProjectRequestMessage request) throws IOException {
        ProjectRequestType type = ProjectRequestType.forNumber(request.type);
        Bundle2 answer = new Bundle2();
        if (type == ProjectRequestType.GET_PROJECTS) {
            File[] dirs = server.projects();
            Header page = new Header();
            page.total = dirs.length + 1;
            page.items = new ArrayList<>();
            // first the default project, handle 0 and no name, whose files are those of the store (files)
            page.items.add(project(files.root, 0));
            ((Footer) page.items.get(0)).name = "";
            for (int n = 0; n < dirs.length; n++)
                page.items.add(project(dirs[n], server.id(dirs[n])));
            page.bitField = 1;
            answer.header_ = page;
            answer.bitField = 1;
        } else if (type == ProjectRequestType.ADD_PROJECT) {
            String name = request.getProjectRequest().getProjectName();
            File dir = new File(server.root, name);
            if (badName(name) || !dir.mkdir())
                return error(400, "The project " + name + " could not be added");
            answer.footer_ = project(dir, server.id(dir));
            answer.bitField = 2;
        } else if (type != ProjectRequestType.GET_COSTCODES) {
            return error(400, "Unknown project request");
        }
        return answer(MessageKind.PROJECT, 8, answer);
    }

    /**
     * A vehicle request: the list of the vehicles kept (by name, for as long as the server runs), adding one
     * (detached, of unknown type) or updating one; the answer is the list or the vehicle, as kept.
     */
    byte[] vehicle(VehicleRequest request) throws IOException {
        AccountHeaderType answer = new AccountHeaderType();
        if (request.operation == VehicleOperation.GET_VEHICLES.value) {
            VehicleBatch page = new VehicleBatch();
            page.vehicle_ = new ArrayList<>(vehicles.values());
            page.total_ = vehicles.size();
            page.bitField0_ = 2;
            answer.header = page;
            answer.bitField = 1;
            return answer(MessageKind.VEHICLE, 9, answer);
        }
        ItemPayloadBuilder vehicle = ItemPayload.newBuilder();
        if (request.operation == VehicleOperation.ADD_VEHICLE.value && request.hasUserRecord()) {
            vehicle.setName(request.getUserRecord().getHandle());
            vehicle.setKind(2);
            vehicle.setCategory(0);
        } else if (request.operation == VehicleOperation.UPDATE_VEHICLE.value && request.hasRecordWrapper()) {
            vehicle.mergeFrom(request.getRecordWrapper().getValue());
        } else {
            return error(400, "Unknown vehicle request");
        }
        vehicle.setTimestamp(System.currentTimeMillis());
        answer.body = vehicle.a();
        answer.bitField = 2;
        vehicles.put(answer.body.getName(), answer.body);
        return answer(MessageKind.VEHICLE, 9, answer);
    }

    /**
     * Positions of a PUT_POSITIONS (field 3 of the tracking request, an Event): appended as lines "user,time,latitude,
     * longitude,altitude,speed,heading" to positions.csv in the project's folder, or in the root folder without a
     * project; answered with an ACK.
     */
    byte[] positions(HashMap<Integer, Object> request) throws IOException {
        byte[] data = (byte[]) request.getOrDefault(3, new byte[0]);
        Event event = (Event) Event.PARSER.a(H3.m_2.d(data, 0, data.length, false), H3.d_2.a);
        File dir = !event.hasSourceCount() ? server.root : null;
        for (File project : server.projects())
            if (event.hasSourceCount() && server.id(project) == event.sourceCount)
                dir = project;
        if (dir == null)
            return error(400, "No project " + event.sourceCount);
        StringBuilder lines = new StringBuilder();
        for (Object item : event.items) {
            PositionMessage p = (PositionMessage) item;
            lines.append(String.join(",", AccessProtocol.text(event.sourceName), String.valueOf(p.time), String.valueOf(p.latitude),
                String.valueOf(p.longitude), String.valueOf(p.altitude), String.valueOf(p.speed), String.valueOf(p.heading))).append('\n');
        }
        java.nio.file.Files.write(new File(dir, "positions.csv").toPath(), lines.toString().getBytes(StandardCharsets.UTF_8),
            java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        ByteArrayOutputStream ack = new ByteArrayOutputStream();
        H3.n_2 out = new H3.n_2(ack);
        out.T(1, MessageKind.ACK.getNumber());
        out.H();
        return ack.toByteArray();
    }

    /** Whether a name can't be a folder or file of the site: empty, hidden or holding a separator. */
    static boolean badName(String name) {
        return name.isEmpty() || name.startsWith(".") || name.contains("/") || name.contains(File.separator);
    }

    static String text(java.io.Serializable value) {
        return value instanceof String ? (String) value : ((H3.j_2) value).n();
    }

    /** A project entry: its id, name and times from its folder and, but for the default project, its files' folder. */
    Footer project(File dir, int id) throws IOException {
        Footer entry = new Footer();
        entry.position = id;
        entry.created = dir.lastModified();
        entry.updated = dir.lastModified();
        entry.name = dir.getName();
        entry.bitField = 1 | 2 | 4 | 32;
        if (id > 0) {
            File stored = new File(files.root, "Projects/" + dir.getName());
            stored.mkdirs();
            entry.folderHandle = files.id(stored);
            entry.bitField |= 4096;
        }
        return entry;
    }

    /** A connection request: field 1 its type, 2 the client's options, 4 the credentials. */
    byte[] connection(AccessServer.Client client, HashMap<Integer, Object> request) throws IOException {
        ConnectionType type = ConnectionType.forNumber(((Long) request.getOrDefault(1, 0L)).intValue());
        if (type == null)
            return error(400, "Unknown connection request");
        BatteryInfo info = new BatteryInfo();
        switch (type) {
            case CONNECT: {
                byte[] options = (byte[]) request.get(2);
                if (options != null)
                    client.name = ((Option) Option.PARSER.a(H3.m_2.d(options, 0, options.length, false), H3.d_2.a)).getName();
                TrackRecordBuilder name = new TrackRecordBuilder();
                name.bitField |= 1;
                name.value = "Access stand-in";
                return answer(MessageKind.ACK, 3, (NameMessage) name.a());
            }
            case DISCONNECT:
                return AccessServer.CLOSE;
            case AUTHENTICATE:
            case AUTH_RESET_PASSWORD: {
                HashMap<Integer, Object> cred = fields((byte[]) request.getOrDefault(4, new byte[0]));
                String user = text(cred, 1);
                String password = text(cred, 2);
                if (type == ConnectionType.AUTH_RESET_PASSWORD
                        && !server.changePassword(user, password, text(cred, 4)))
                    return error(AccessServer.BAD_LOGIN, "The password could not be changed");
                if (type == ConnectionType.AUTH_RESET_PASSWORD)
                    password = text(cred, 4);
                String token = server.login(client, user, password, text(cred, 3));
                if (token == null)
                    return error(AccessServer.BAD_LOGIN, "Invalid user name, password or token");
                Profile profile = new Profile();
                profile.firstName = client.user;
                profile.bitField0 = 4;
                if (type == ConnectionType.AUTHENTICATE) {
                    // The login answer: the token, reconnecting and storage sessions allowed; server operations as set.
                    AnnouncementFilter login = new AnnouncementFilter();
                    login.text = token;
                    login.active = true;
                    login.urgent = true;
                    login.range = profile;
                    login.expired = server.expired;
                    login.presenceBits = 1 | 2 | 8 | 16 | 32;
                    info.authInfo = login;
                    info.bitField |= 2;
                } else {
                    AuthResponse auth = new AuthResponse();
                    auth.token = token;
                    auth.userId = 1;
                    auth.session = profile;
                    auth.bitField = 7;
                    info.authResponse = auth;
                    info.bitField |= 4;
                }
                break;
            }
            case SERVER_TIME:
                info.serverTime = System.currentTimeMillis();
                info.bitField |= 1;
                break;
            case CHECK_UPDATE: {
                // Field 7: the client's licence id (1) and version code (2); an older client is offered the update.
                HashMap<Integer, Object> asked = fields((byte[]) request.getOrDefault(7, new byte[0]));
                String update = server.update((Long) asked.getOrDefault(2, 0L));
                if (update != null) {
                    info.sessionKey = update;
                    info.bitField |= 8;
                }
                break;
            }
            default:
                if (client.user == null)
                    return error(AccessServer.LOGIN_REQUIRED, "Login required");
                return error(400, "Request " + type + " is not served by the stand-in Access server");
        }
        return answer(MessageKind.CONNECTION, 4, info);
    }

    /** An answer of the given kind holding one message in the given field. */
    static byte[] answer(MessageKind kind, int field, H3.O1_2 message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        H3.n_2 out = new H3.n_2(bytes);
        out.T(1, kind.getNumber());
        out.V(field, message);
        out.H();
        return bytes.toByteArray();
    }

    /** A NAK with the error code and text (the client throws them as a StorageException, 440-445 a LicenseException). */
    static byte[] error(int code, String text) throws IOException {
        AppInfo info = new AppInfo();
        info.code = code;
        info.message = text;
        info.bitField0 = 3;
        return answer(MessageKind.NAK, 2, info);
    }

    static byte[] bytes(H3.O1_2 message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        H3.n_2 out = new H3.n_2(bytes);
        message.i(out);
        out.H();
        return bytes.toByteArray();
    }

    /** The fields of an encoded message: varints as Long, length-delimited ones as byte[] (the last of each). */
    static HashMap<Integer, Object> fields(byte[] message) throws IOException {
        HashMap<Integer, Object> fields = new HashMap<>();
        CodedInputStream in = CodedInputStream.newInstance(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if ((tag & 7) == 0)
                fields.put(tag >>> 3, in.readInt64());
            else if ((tag & 7) == 2)
                fields.put(tag >>> 3, in.readByteArray());
            else
                in.skipField(tag);
        }
        return fields;
    }

    static String text(HashMap<Integer, Object> fields, int field) {
        byte[] value = (byte[]) fields.get(field);
        return value == null ? null : new String(value, java.nio.charset.StandardCharsets.UTF_8);
    }
}
