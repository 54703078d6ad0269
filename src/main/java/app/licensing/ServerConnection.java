package app.licensing;

import H3.C1_2;
import H3.G1_2;
import H3.d_2;
import H3.l_2;
import H3.m_2;
import H3.n_2;

import model.SessionInfo;

import roles.Registry;

import app.model.LicenseUser;

import com.dratalia.net.storage.errors.LicenseException;
import com.dratalia.net.storage.errors.StorageException;
import H3.InvalidProtocolBufferException;

import app.messages.ConnectionType;
import app.messages.NameMessage2;
import app.messages.LicenseOperation;
import app.messages.Record4;
import app.messages.MessageKind;
import app.messages.Option;
import app.messages.Profile;
import messages.RequestEnvelope;
import app.messages.Settings4;
import app.messages.DeviceStatsSnapshot;
import app.messages.Settings;
import app.messages.TrackingRequestBuilder;
import app.messages.UserSettings;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Socket connection to the storage server.  Provides functions common to all requests
 * and responses as well as functions for getting the operation interfaces of the
 * server.
 */
public final class ServerConnection
{
    public final String clientId;
    public final String host;
    public final int port;

    public Socket socket;
    public m_2 inputStream;
    public n_2 outputStream;
    public Settings4 requestHeader;

    public String userName;
    /** The user's id, from a password change's answer. */
    public int userId;
    public String token;
    public SessionInfo session;

    public boolean autoReconnect = true;
    public boolean operationsEnabled = false;
    public boolean secure;
    /** Product codes from the last {@link #fetchProductCodes()} call. */
    public ArrayList<LicenseUser> productCodes;

    /**
     * Class constructor.
     * @param port Port number for the communication protocol.
     * @param clientName A unique name to identify this client to the server.
     * @param serverName Server name to use in DNS lookups. This value
     *                   can be either an IP address or a host name.
     */
    public ServerConnection(int port, String clientName, String serverName)
    {
        this.clientId = clientName;
        this.host = serverName;
        this.port = port;
        UUID.randomUUID();
    }

    /**
     * Returns the session info for the currently logged-in user.
     * @param profile The profile sent by the server.
     * @return The session info read from the profile.
     */
    public static SessionInfo readSession(Profile profile) {
        var i = new SessionInfo();
        profile.getCountry();
        i.level = profile.level;
        profile.getCity();
        profile.getLastName();
        profile.getEmail();
        profile.getPhone();
        profile.getZipCode();
        String role = profile.getRole();
        Hashtable<String, Registry> roles = Registry.entries;
        if (roles.get(role) == null) {
            Registry fallback = roles.get("user");
        }
        i.coupon = profile.kind;
        i.firstName = profile.getFirstName();
        return i;
    }

    /**
     * Throws an exception if the given response is null.
     * @param msg The response to check.
     */
    public static void checkResponse(C1_2 msg) throws StorageException
    {
        if (msg == null)
            throw new StorageException("The response contained no message body", 1012);
    }

    //
    //  Manage connection and authentication
    //

    /**
     * Authenticates to the site with the given username and either
     * password or auth token.
     * @param user The username to log in with, or null for the last one.
     * @param pw The password, or null to use the auth token.
     * @throws StorageException if the credentials aren't accepted.
     */
    public final void authenticate(String user, String pw) throws StorageException
    {
        ensureConnected();
        if (user == null)
            user = userName;
        var cred = Settings.newBuilder();
        cred.setValueOne(user);
        if (pw != null)
            cred.setValueTwo(pw);
        else if (this.token != null)
            cred.setValueThree(this.token);
        else
            throw new StorageException("No password or token for " + user, 100);
        var cr = UserSettings.newBuilder();
        cr.setType(ConnectionType.AUTHENTICATE);
        cr.footer = cred.build();
        cr.bits |= 8;
        cr.markDirty();
        beginRequest(MessageKind.CONNECTION).setOwnerInfo(cr);
        var resp = sendAndExpect(MessageKind.CONNECTION).getBatteryInfo();
        checkResponse(resp);
        var ai = resp.getAuthInfo();
        checkResponse(ai);
        if (ai.hasText())
            this.token = ai.getText();
        this.autoReconnect = ai.active;
        this.operationsEnabled = ai.expired;
        this.secure = ai.urgent;
        this.session = readSession(ai.getRange());
        this.userName = user;
    }

    /**
     * Throws an exception if the connection is not open.
     * @throws StorageException if the connection isn't open.
     */
    public final void ensureConnected() throws StorageException
    {
        if (this.socket == null)
            throw new StorageException("Not connected to the server", 1002);
    }

    //
    //  Connection internals
    //

    /** Closes the connection and any related resources. */
    public final void closeSocket()
    {
        try {
            if (this.socket != null)
                this.socket.close();
        } catch (Throwable e) {
            // Errors on close are ignored.
        } finally {
            this.socket = null;
            this.inputStream = null;
            this.outputStream = null;
        }
    }

    /**
     * Connects to the server.
     * @throws StorageException if the connection could not be opened.
     */
    public final void connect() throws StorageException
    {
        if (this.socket == null) {
            try {
                var sockAddr = new InetSocketAddress(host, port);
                socket = new Socket();
                this.socket.setSoTimeout(3000000);
                this.socket.connect(sockAddr, 1000000);
                var is = socket.getInputStream();
                inputStream = (is == null ? m_2.d(G1_2.c, 0, G1_2.c.length, false) : new l_2(is));
                outputStream = new n_2(socket.getOutputStream());
            } catch (UnknownHostException e) {
                closeSocket();
                throw new StorageException(1001,
                    "Failed to connect to " + host + ":" + port, e);
            } catch (IOException e) {
                closeSocket();
                throw new StorageException(1004,
                    "Failed to connect to " + host + ":" + port, e);
            }

            var options = Option.newBuilder();
            options.setResultScale(1);
            if (clientId != null)
                options.setScaleLabel(this.clientId);
            options.setVariantTag(TimeZone.getDefault().getID());
            var cr = UserSettings.newBuilder();
            cr.setType(ConnectionType.CONNECT);
            cr.header = options.a();
            cr.bits |= 2;
            cr.markDirty();
            try {
                beginRequest(MessageKind.CONNECTION).setOwnerInfo(cr);
                var resp = sendAndExpect(MessageKind.ACK).getDeviceInfo();
                checkResponse(resp);
                if (resp.hasName())
                    resp.getName();
            } catch (StorageException e) {
                disconnect();
                throw e;
            }
        }
    }

    /**
     * Reads one length-prefixed response from the socket.
     * @throws StorageException if a read error occurs.
     */
    public final DeviceStatsSnapshot readResponse() throws StorageException
    {
        try {
            int length =
                  (inputStream.s() & 0xFF) << 24
                | (inputStream.s() & 0xFF) << 16
                | (inputStream.s() & 0xFF) << 8
                | (inputStream.s() & 0xFF);
            // Limit parsing to the announced message length.
            final int oldLimit = inputStream.f(length);
            try {
                var parser = DeviceStatsSnapshot.PARSER;
                DeviceStatsSnapshot message;
                try {
                    message = (DeviceStatsSnapshot) parser.a(inputStream, d_2.a);
                    d_2.b(message);
                } catch (InvalidProtocolBufferException e) {
                    throw e.f();
                }
                return message;
            } finally {
                inputStream.e(oldLimit);
                inputStream.D();
            }
        } catch (IOException e) {
            closeSocket();
            throw new StorageException(1000, "Failed to read response", e);
        }
    }

    /**
     * Sends a disconnect request and closes the network connection and any
     * related resources.  Errors sending the request are ignored.
     */
    public final void disconnect()
    {
        if (this.socket != null) {
            var cr = UserSettings.newBuilder();
            var value = NameMessage2.newBuilder();
            if (clientId != null)
                value.setValue(this.clientId);
            cr.setType(ConnectionType.DISCONNECT);
            cr.body = value.a();
            cr.bits |= 4;
            cr.markDirty();
            beginRequest(MessageKind.CONNECTION).setOwnerInfo(cr);
            try {
                flushRequest();
            } catch (StorageException e) {
                // Eat exception and close socket.
            } finally {
                closeSocket();
            }
        }
    }

    //
    //  License management interface
    //

    /**
     * Queries the server for license users and returns a list.
     * @return A list of license users.
     */
    public final ArrayList<LicenseUser> fetchProductCodes() throws StorageException
    {
        ensureConnected();
        var lr = Record4.newBuilder();
        lr.setOperation(LicenseOperation.GET_PRODUCT_CODES);
        beginRequest(MessageKind.LICENSE).setStorage(lr);
        var resp = sendAndExpect(MessageKind.LICENSE);
        var result = new ArrayList<LicenseUser>();
        var users = new ArrayList<LicenseUser>();
        if (resp.hasLockInfo()) {
            var list = resp.getLockInfo().getCodesList();
            for (int i = 0, n = list.size(); i < n; ++i)  {
                var rec = list.get(i);
                var u = new LicenseUser(rec.getId(),
                    rec.getHandle(), rec.getEmail(), rec.getPassword());
                result.add(u);
                users.add(u);
            }
        }

        productCodes = users;
        return result;
    }

    //
    //  Construct other objects
    //

    /**
     * Returns an object for opening storage sessions.
     * @return An object for opening storage sessions, or null if not permitted.
     */
    public final RemoteStorageClient openSession()
    {
        if (!autoReconnect && !secure)
            return null;
        var ss = new RemoteStorageClient(this);
        ss.readOnly = true;
        return ss;
    }

    /**
     * Gets the current server time.
     * @return The server time.
     */
    public final long getServerTime() throws StorageException
    {
        ensureConnected();
        var cr = UserSettings.newBuilder();
        cr.setType(ConnectionType.SERVER_TIME);
        beginRequest(MessageKind.CONNECTION).setOwnerInfo(cr);
        return sendAndExpect(MessageKind.CONNECTION)
            .getBatteryInfo().serverTime;
    }

    /**
     * Returns an object for performing server-level operations.
     * @return An object for performing server-level operations.
     */
    public final ServerOperations getOperations()
    {
        if (operationsEnabled)
            return new ServerOperations(this);
        return null;
    }

    //
    //  Request and response I/O
    //

    public final Settings4 beginRequest(MessageKind tk)
    {
        requestHeader = RequestEnvelope.newBuilder();
        requestHeader.status = tk.getNumber();
        requestHeader.bitField |= 1;
        return requestHeader;
    }

    /** Begins a request of the given kind, for send to fill and send. */
    public final ServerConnection channel(MessageKind kind)
    {
        beginRequest(kind);
        return this;
    }

    /** Puts the tracking request into the request begun by channel and sends it. */
    public final void send(TrackingRequestBuilder request) throws StorageException
    {
        requestHeader.setLimits(request);
        flushRequest();
    }

    public final DeviceStatsSnapshot expectResponse(MessageKind ak) throws StorageException
    {
        if (this.inputStream == null)
            throw new StorageException("Communication channel is closed", 1000);
        var resp = readResponse();
        var type = MessageKind.forNumber(resp.getType());
        if (type == null)
            type = MessageKind.NAK;
        if (type.equals(MessageKind.NAK)) {
            int error = 1020;
            String message = "Request failed (NAK)";
            if (resp.hasAppInfo()) {
                var appInfo = resp.getAppInfo();
                error = appInfo.code;
                if (appInfo.hasMessage())
                    message = appInfo.getMessage();
            }
            if (error >= 440 && error <= 445)
                throw new LicenseException(message, error);
            throw new StorageException(message, error);
        } else if (!type.equals(ak)) {
            throw new StorageException("Unexpected response " + type, 1011);
        }
        return resp;
    }

    public final DeviceStatsSnapshot sendAndExpect(MessageKind ak) throws StorageException
    {
        flushRequest();
        return expectResponse(ak);
    }

    public final void flushRequest() throws StorageException
    {
        var msg = (RequestEnvelope) requestHeader.a();
        try {
            int msgLen = msg.c();
            outputStream.J((byte) (msgLen >> 24 & 0xFF));
            outputStream.J((byte) (msgLen >> 16 & 0xFF));
            outputStream.J((byte) (msgLen >> 8 & 0xFF));
            outputStream.J((byte) (msgLen & 0xFF));
            msg.i(outputStream);
        } catch (IOException e) {
            var tt = MessageKind.forNumber(msg.getType());
            if (tt == null)
                tt = MessageKind.CONNECTION;
            closeSocket();
            throw new StorageException(1000,
                "Failed to encode request " + tt, e);
        }

        try {
            if (outputStream.n > 0)
                outputStream.H();
            socket.getOutputStream().flush();
        } catch (IOException e) {
            closeSocket();
            throw new StorageException(1000, "Failed to send request", e);
        }
    }
}
