/*
 * Sends project, vehicle, license and GPS-stat requests over a ServerConnection and turns the
 * replies into app model objects. Each operation method first calls ensureConnected, fills a
 * request builder, opens the request with beginRequest for a MessageKind, then sends it and reads
 * a reply of that same kind, checking parts of the reply with checkResponse. The connection holds
 * one pending request header, so a request must be begun and sent before another one starts on
 * that connection. The project and vehicle list methods flush once and then read replies until the
 * item count reaches the total the server announced. License check-in and check-out load the
 * connection's product codes on first need and pass them with the single returned license record.
 */
package app.licensing;


import app.model.GpsStat;
import app.project.ProjectEntry;
import app.model.GpsStatValue;
import app.model.VehicleAssociation;

import app.model.LicenseUser;
import app.model.SiteLicense;

import app.survey.storage.MapUtils;

import app.messages.EmptyRecord;
import app.messages.FlagsValue;
import app.messages.RecordMessage2;
import app.messages.ItemPayload;
import app.messages.LicenseOperation;
import app.messages.Record2;
import app.messages.Record4;
import app.messages.MessageKind;
import app.messages.NestedMessage;
import app.messages.ProjectRequestType;
import messages.ProjectRequest;
import app.messages.RecordWrapper;
import app.messages.RequestType;
import app.messages.DeviceStatsSnapshot;
import app.messages.ProjectRequestMessage;
import app.messages.Limits;
import app.messages.UserRecord;
import app.messages.VehicleOperation;
import app.messages.VehicleRequest;

import app.tracking.TrackMapper;

import app.util.CategoryResolver;

import com.dratalia.net.storage.data.license.LicenseCheckedInException;
import com.dratalia.net.storage.errors.LicenseException;
import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import lombok.SneakyThrows;

import java.util.ArrayList;

public final class ServerOperations extends AbstractStorageSession
{
    /**
     * The connection goes to the superclass, and each method gets it back by casting the inherited
     * data field to ServerConnection.
     */
    public ServerOperations(ServerConnection server)
    {
        super(server);
    }

    /**
     * Builds an ADD_PROJECT request where only the description is optional and is set only when
     * non-null. If the reply has a result, its project is converted with MapUtils; otherwise error
     * 1013 is thrown, so this method never returns null.
     */
    public ProjectEntry addProject(
        String projectName, String description, int fixType, double lat,
        double lng, double alt, double err) throws StorageException
    {
        var s = (ServerConnection) this.data;
        s.ensureConnected();
        var pr = ProjectRequest.newBuilder();
        pr.setProjectName(projectName);
        if (description != null)
            pr.setDescription(description);
        pr.setFixType(fixType);
        pr.setLatitude(lat);
        pr.setLongitude(lng);
        pr.setAltitude(alt);
        pr.setError(err);
        var sr = ProjectRequestMessage.newBuilder();
        sr.setType(ProjectRequestType.ADD_PROJECT);
        sr.setProjectRequest(pr);
        // beginRequest replaces the connection's request header, so this call and the send after
        // it must stay together with no other request begun between them.
        s.beginRequest(MessageKind.PROJECT).setWindows(sr);
        var resp = s.sendAndExpect(MessageKind.PROJECT).getThreadInfo();
        ServerConnection.checkResponse(resp);
        if (resp.hasResult())
            return MapUtils.convertToInfo(resp.getProject());
        throw new StorageException(1013);
    }

    /**
     * Sends the name inside a UserRecord as the owner of an ADD_VEHICLE request. A reply with no
     * vehicle throws error 1013, as addProject does.
     */
    public VehicleAssociation addVehicle(String name)
        throws StorageException
    {
        var s = (ServerConnection) this.data;
        s.ensureConnected();
        var vr = VehicleRequest.newBuilder();
        vr.setOperation(VehicleOperation.ADD_VEHICLE);
        var ur = UserRecord.newBuilder();
        ur.setName(name);
        vr.setOwner(ur);
        s.beginRequest(MessageKind.VEHICLE).setSchedule(vr);
        var resp = s.sendAndExpect(MessageKind.VEHICLE).getVehicleResponse();
        ServerConnection.checkResponse(resp);
        if (resp.hasVehicle())
            return TrackMapper.toVehicle(resp.getVehicle());
        throw new StorageException(1013);
    }

    /**
     * Checks the given license back in to the server.
     * @param lic The license to check in.
     */
    public void checkinLicense(SiteLicense lic) throws StorageException
    {
        final var s = (ServerConnection) this.data;
        s.ensureConnected();
        var lr = Record4.newBuilder();
        lr.setOperation(LicenseOperation.CHECKIN_LICENSE);
        lr.setLicenseId(lic.licenseId);
        s.beginRequest(MessageKind.LICENSE).setStorage(lr);

        DeviceStatsSnapshot resp = null;
        try {
            // sendAndExpect throws a LicenseException for NAK codes 440 to 445; other failures
            // come out as StorageException.
            resp = s.sendAndExpect(MessageKind.LICENSE);
        } catch (StorageException se) {
            // Code 443 is thrown again as LicenseCheckedInException with the same message and
            // code. Every other error goes up unchanged.
            if (se.getError() == 443)
                throw new LicenseCheckedInException(se.getMessage(), se.getError());
            throw se;
        }

        if (resp.hasSessionState()) {
            var list = resp.getSessionState().getLicensesList();
            // Any count other than one, including zero, throws a LicenseException.
            if (list.size() != 1)
                throw new LicenseException("Too many licenses returned from checkin " + list.size());
            // fetchProductCodes sends its own LICENSE request. It can run here only because the
            // check-in reply has already been read; calling it before sendAndExpect would replace
            // the pending request header.
            if (s.productCodes == null)
                s.fetchProductCodes();
            W1_2.e((Record2) list.get(0), s.productCodes);
        }
    }

    /**
     * Checks the given license out from the server.
     * @param lic The license to check out.
     * @param user The product code to check it out for.
     * @param password Optional password.
     * @return The checked out license, or null if none was returned.
     */
    public SiteLicense checkoutLicense(SiteLicense lic, LicenseUser user, String password)
        throws StorageException
    {
        // Checks out the license for the user's handle and adds the password only when non-null.
        // Returns null when the reply has no session state.
        final var s = (ServerConnection) this.data;
        s.ensureConnected();
        var lr = Record4.newBuilder();
        lr.setOperation(LicenseOperation.CHECKOUT_LICENSE);
        lr.setLicenseId(lic.licenseId);
        lr.setHandle(user.handle);
        if (password != null)
            lr.setPassword(password);
        s.beginRequest(MessageKind.LICENSE).setStorage(lr);
        var resp = s.sendAndExpect(MessageKind.LICENSE);

        SiteLicense site = null;
        if (resp.hasSessionState()) {
            var list = resp.getSessionState().getLicensesList();
            if (list.size() != 1)
                throw new LicenseException("Too many licenses returned from checkout " + list.size());
            if (s.productCodes == null)
                s.fetchProductCodes();
            site = W1_2.e((Record2) list.get(0), s.productCodes);
        }

        // A returned license in state 5 makes the connection send a disconnect and close its
        // socket before the license is returned. Later calls on this session then fail
        // ensureConnected with code 1002.
        if (site != null && site.state == 5)
            s.disconnect();
        return site;
    }

    public ArrayList<ProjectEntry> getProjects() throws StorageException
    {
        final var s = (ServerConnection) this.data;
        s.ensureConnected();
        var pr = FlagsValue.newBuilder();
        // The query's count is required: sent as 0, as GetProjectsOp does.
        pr.bitField0 |= 1;
        var sr = ProjectRequestMessage.newBuilder();
        sr.setType(ProjectRequestType.GET_PROJECTS);
        sr.setProjectsQuery(pr);
        s.beginRequest(MessageKind.PROJECT).setWindows(sr);
        // Only flushes here, because the answer can come as several PROJECT replies that the loop
        // below reads one at a time.
        s.flushRequest();
        ArrayList<ProjectEntry> list = null;
        int count = 0;
        int total = 0;
        // The do-while always reads at least one reply, so a total of 0 gives back an empty list
        // after a single read.
        do {
            var resp = s.expectResponse(MessageKind.PROJECT).getThreadInfo();
            ServerConnection.checkResponse(resp);
            var h = resp.getHeader();
            ServerConnection.checkResponse(h);
            // The total is read only from the first reply and sets the list's capacity; later
            // replies only add their count. For example, a total of 5 with counts 3 then 2 takes
            // two reads and stops when count reaches 5.
            if (list == null) {
                total = h.getTotal();
                list = new ArrayList<>(total);
            }
            int n = h.getCount();
            for (int i = 0; i < n; ++i) {
                var p = MapUtils.convertToInfo(h.getItems(i));
                list.add(p);
            }
            count += n;
        } while (count < total);
        return list;
    }

    /**
     * Uses the same paging as getProjects, but with VEHICLE replies and a GET_VEHICLES request
     * that carries an empty details record.
     */
    public ArrayList<VehicleAssociation> getVehicles()
        throws StorageException
    {
        final var s = (ServerConnection) this.data;
        s.ensureConnected();
        var vr = VehicleRequest.newBuilder();
        vr.setOperation(VehicleOperation.GET_VEHICLES);
        vr.setDetails(EmptyRecord.newBuilder());
        s.beginRequest(MessageKind.VEHICLE).setSchedule(vr);
        s.flushRequest();
        ArrayList<VehicleAssociation> list = null;
        int count = 0;
        int total = 0;
        do {
            var resp = s.expectResponse(MessageKind.VEHICLE).getVehicleResponse();
            ServerConnection.checkResponse(resp);
            var vl = resp.getVehicleList();
            ServerConnection.checkResponse(vl);
            if (list == null) {
                total = vl.getTotal();
                list = new ArrayList<>(total);
            }
            int n = vl.getCount();
            for (int i = 0; i < n; ++i) {
                var p = TrackMapper.toVehicle((ItemPayload) vl.getItems(i));
                list.add(p);
            }
            count += n;
        } while (count < total);
        return list;
    }

    /**
     * Sends the given device stats to the server.
     * @param stats The device's latest stats.
     * @param track Track points to be written.
     * @throws StorageException So many things can go wrong.
     */
    public void updateGpsStats(GpsStat stats, ArrayList<GpsStatValue> track)
        throws StorageException
    {
        final var s = (ServerConnection) this.data;
        s.ensureConnected();

        var tr = Limits.newBuilder();
        tr.setOperation(RequestType.UPDATE_GPS_STATS);

        // Stats entry
        var stb = RecordMessage2.newBuilder();
        stb.setName(stats.deviceId);
        // The label is sent only when it is non-null and not empty, so a blank label is left out
        // of the message.
        if (stats.label != null && !stats.label.equals(""))
            stb.setLabel(stats.label);
        stb.setCount(stats.satellites);
        stb.setTimestamp(stats.timestamp);
        stb.setSequence(stats.duration);
        stb.setWeight(stats.speed);
        stb.setScale(stats.heading);
        stb.setOffset(stats.accuracy);
        stb.setStartTime(stats.sequence);
        stb.setKind(stats.kind);
        stb.setEndTime(stats.ticks);
        stb.setScore(stats.altitude);
        // The stats' own track points go inside the stats entry as items. The separate track
        // argument is added to the request as vehicles.
        for (var tp: stats.track) {
            var point = TrackMapper.toDetails(tp);
            stb.addItems(point);
        }
        stb.setTag(stats.tag);
        stb.setOwner(stats.owner);
        stb.setSource(stats.source);
        tr.setStats(stb.build());

        // Track points
        for (var v: track)
            tr.addVehicles(TrackMapper.toDetails(v));

        // A reply of kind TRACKING is required, and its stats summary must be present or
        // checkResponse throws code 1012.
        s.beginRequest(MessageKind.TRACKING).setLimits(tr);
        var resp = s.sendAndExpect(MessageKind.TRACKING).getStatsSummary();
        ServerConnection.checkResponse(resp);
        if (resp.hasPolicy() && resp.getPolicy().getStatsList().size() > 0)
            TrackMapper.toGpsStat((RecordMessage2) resp.getPolicy().getStatsList().get(0));
    }

    /**
     * Sends the given vehicle's stats to the server.
     * @param vehicle The vehicle's current stats.
     */
    @SneakyThrows
    public void updateVehicle(VehicleAssociation vehicle)
    {
        // Lombok's SneakyThrows lets the StorageException thrown here and below get out of the
        // method even though it declares no checked exception.
        final var s = (ServerConnection) this.data;
        s.ensureConnected();
        var vr = VehicleRequest.newBuilder();
        vr.setOperation(VehicleOperation.UPDATE_VEHICLE);
        var rw = RecordWrapper.newBuilder();
        var ib = ItemPayload.newBuilder();
        ib.setName(vehicle.name);
        ib.setLabel(vehicle.projectId);
        // Wire value for the vehicle kind
        int kt;
        // Maps the state to its wire value: 1 gives 1, 2 gives 2 and 3 gives 4. Any other state
        // reaches throw null, which in Java throws a NullPointerException before anything is sent.
        switch (vehicle.state)
        {
            case 1:
                kt = 1;
                break;
            case 2:
                kt = 2;
                break;
            case 3:
                kt = 4;
                break;
            default:
                throw null;
        }
        ib.setKind(kt);
        ib.setCount(vehicle.count);
        ib.setScore(vehicle.score);
        ib.setCategory(CategoryResolver.resolve(vehicle.vehicleType));
        ib.setNote(vehicle.note);
        ib.setTimestamp(vehicle.updatedAt);
        rw.setPayload(ib);
        vr.setRouting(rw);
        s.beginRequest(MessageKind.VEHICLE).setSchedule(vr);
        var resp = s.sendAndExpect(MessageKind.VEHICLE).getVehicleResponse();
        ServerConnection.checkResponse(resp);
        // A reply without a vehicle throws error 1013. When a vehicle is present it is converted,
        // but nothing is returned.
        if (resp.hasVehicle())
            TrackMapper.toVehicle(resp.getVehicle());
        else
            throw new StorageException(1013);
    }
}
