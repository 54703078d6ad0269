/*
 * Runs one deferred server job, with the work chosen by jobType2. Type 0 creates or reuses a
 * vehicle, 1 sends a text file as an email request, 2 updates one device's GPS statistics from a
 * line-based file, 4 sets or clears a project's vehicle association, 5 moves vehicles and a
 * tracker to a project, and 6 or any unlisted value uploads track statistics from a JSON file.
 * Most branches read vehicles through ServerOperations, fill message builders field by field with
 * their presence bits, send them on the ServerConnection and check the responses. Types 0, 2, 5
 * and 6 ignore markFailed, and checked exceptions leave execute through rethrow.
 */
package app.deferred;

import android.util.Log;

import com.dratalia.net.storage.errors.StorageException;

import app.messages.ConnectionType;
import app.messages.ConnectionRequestBuilder;
import app.messages.ConfigWrapperMessage;
import app.messages.DataItem;
import app.messages.EmptyMessage;
import app.messages.ItemList;
import app.messages.Measurement;
import app.messages.MessageKind;
import app.messages.NameCount;
import app.messages.NameCountBuilder;
import app.messages.RecordMessage2;
import app.messages.Settings4;
import app.messages.Limits;
import app.messages.RequestType;
import app.messages.SessionConfig;
import app.messages.TextEntryBuilder;
import app.messages.TextRecord;
import app.messages.TrackerBuilder;
import app.messages.TrackerQuery;
import app.messages.TrackerQueryBuilder;
import app.messages.TrackerRequest;
import app.messages.TrackerRequestType;
import app.messages.TrackingRequestBuilder;
import app.messages.UserSettings;
import app.licensing.AbstractStorageSession;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.survey.storage.MapUtils;

import app.model.GpsStat;
import app.model.GpsStatValue;
import app.model.TrackStat;
import app.model.TrackStatsUpdate;
import app.model.VehicleAssociation;

import app.stats.StatsCodec;
import app.tracking.TrackMapper;
import app.util.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.json.JSONObject;

public final class TrackingJob extends DeferredJob {
	/**
	 * Selects the branch taken in getFileName, isResumable, markFailed and execute; the
	 * four-argument constructor fixes it at 6, the track-statistics upload.
	 */
	public final int jobType2;

	public TrackingJob(String name, int type, long time, File file) {
		super(name, type, time, file);
		this.jobType2 = 6;
	}

	/**
	 * arg1 to arg3 carry per-type parameters; for type 0, for example, they are the vehicle name,
	 * the vehicle type name and the project id.
	 */
	public TrackingJob(String name, int type, long time, File file, String arg1, String arg2, String arg3, int jobType) {
		super(name, type, time, file, arg1, arg2, arg3);
		this.jobType2 = jobType;
	}

	@Override
	public String getFileName() {
		// Builds a readable label for types 0, 2, 5 and 6; types 1, 3, 4 and any other value use
		// the superclass label.
		switch (this.jobType2) {
			case 0:
				DateFormat.getInstance();
				return "Create Vehicle: " + this.arg1 + " / " + this.arg2;
			case 2:
				return "GPS Statistics: " + DateFormat.getInstance().format(new Date(this.when));
			case 5:
				DateFormat.getInstance();
				return "Set Tracker/Vehicle/Project Association: " + this.arg1 + " / " + this.arg2 + " / " + this.arg3;
			case 6:
				DateFormat instance = DateFormat.getInstance();
				// arg1 selects total only when it reads "true" in any letter case; any other text,
				// or null, gives a summary label.
				boolean total = Boolean.parseBoolean(this.arg1);
				return "Track statistics " + (total ? "(total) : " : "(summary) : ") + instance.format(new Date(this.when));
			default:
				return super.getFileName();
		}
	}

	@Override
	public boolean isResumable() {
		// Types 0, 1, 2, 4, 5 and 6 all report not resumable; type 3 and unlisted values defer to
		// the superclass.
		switch (this.jobType2) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 4:
				return false;
			case 5:
				return false;
			case 6:
				return false;
			default:
				return super.isResumable();
		}
	}

	@Override
	public void markFailed() {
		// For types 0, 2, 5 and 6 a failure leaves the job's state untouched; every other type
		// lets the superclass mark it failed.
		switch (this.jobType2) {
			case 0:
			case 2:
			case 5:
			case 6:
				return;
			default:
				super.markFailed();
				return;
		}
	}

	@Override
	public final boolean execute(ServerConnection serverConnection, Vector vector, MarkerFile markerFile) {
		// Returns true on completion or when there is nothing to do, such as a null connection for
		// types 0, 2 and 5. It returns false for type 3 and for the failures caught in types 0 and
		// 2.
		try {
			switch (this.jobType2) {
				case 0:
					try {
						if (serverConnection != null) {
							// Operations exist only when the connection has them enabled;
							// otherwise the job completes without changing anything.
							ServerOperations operations = serverConnection.operationsEnabled ? new ServerOperations(serverConnection) : null;
							if (operations != null) {
								// Stays true until a matching vehicle is reused, and then decides
								// whether a new vehicle must be added after the scan.
								boolean topLevel = true;
								Iterator it = operations.getVehicles().iterator();
								while (true) {
									if (!it.hasNext()) {
										break;
									}
									VehicleAssociation vehicle = (VehicleAssociation) it.next();
									// A vehicle matches only when its name equals arg1 and its
									// type name equals arg2, both ignoring case; e.g. name "D1"
									// with vehicleType 4 matches arg1 "d1" and arg2 "dozer".
									if (vehicle.name.equalsIgnoreCase(this.arg1)) {
										String typeName;
										switch (vehicle.vehicleType) {
											case 1:
												typeName = "Unknown";
												break;
											case 2:
												typeName = "Blade";
												break;
											case 3:
												typeName = "Compactor";
												break;
											case 4:
												typeName = "Dozer";
												break;
											case 5:
												typeName = "Excavator";
												break;
											case 6:
												typeName = "Paver";
												break;
											case 7:
												typeName = "Scraper";
												break;
											case 8:
												typeName = "Truck";
												break;
											default:
												// A vehicleType outside 1 to 8 stops the scan with a
												// NullPointerException, which the catch below logs
												// before returning false.
												throw new NullPointerException();
										}
										if (typeName.equalsIgnoreCase(this.arg2)) {
											topLevel = false;
											// Reuse sets state 1, moves the vehicle to project
											// arg3, saves it and stops scanning at the first
											// match.
											vehicle.state = 1;
											vehicle.projectId = this.arg3;
											operations.updateVehicle(vehicle);
											Log.i("x0.b", "Re-use Vehicle: " + this.arg1 + " / " + this.arg2 + " / " + this.arg3);
											break;
										}
									}
								}
								if (topLevel) {
									// No match was found, so a vehicle named arg1 is added, given
									// the type parsed from arg2 and project arg3, then saved.
									VehicleAssociation newVehicle = operations.addVehicle(this.arg1);
									newVehicle.vehicleType = Strings.parseType(this.arg2);
									newVehicle.projectId = this.arg3;
									operations.updateVehicle(newVehicle);
									Log.i("x0.b", "CV: " + this.arg1 + " / " + this.arg2 + " / " + this.arg3);
								}
							}
						}
						return true;
					} catch (Exception e) {
						Log.e("x0.b", "Error trying to create vehicle", e);
						return false;
					}
				case 1: {
					// Reads the whole file line by line into one string with each line ending in a
					// newline, so a last line without one still gains it.
					Log.d("x0.b", "Processing : " + this.file.getName());
					StringBuffer stringBuffer = new StringBuffer();
					RandomAccessFile randomAccessFile = null;
					try {
						randomAccessFile = new RandomAccessFile(this.file, "r");
						while (true) {
							String readLine = randomAccessFile.readLine();
							if (readLine == null) {
								break;
							}
							stringBuffer.append(readLine);
							stringBuffer.append("\n");
						}
					} catch (Throwable th) {
						if (randomAccessFile != null) {
							try {
								randomAccessFile.close();
							} catch (Throwable unused) {
							}
						}
						throw th;
					}
					try {
						randomAccessFile.close();
					} catch (Throwable unused) {
					}
					// Listeners are notified after the file is read and before anything is sent.
					notifyListeners(vector);
					String data = stringBuffer.toString();
					// Each non-null value gets its own field plus its presence bit: arg2 with 1,
					// arg1 with 2, arg3 with 4 and the file text with 8.
					TextEntryBuilder record = TextRecord.DEFAULT_INSTANCE.toBuilder();
					if (this.arg2 != null) {
						record.bitField0 |= 1;
						record.firstValue = this.arg2;
						record.onChanged();
					}
					if (this.arg1 != null) {
						record.bitField0 |= 2;
						record.secondValue = this.arg1;
						record.onChanged();
					}
					if (this.arg3 != null) {
						record.bitField0 |= 4;
						record.thirdValue = this.arg3;
						record.onChanged();
					}
					if (data != null) {
						record.bitField0 |= 8;
						record.fourthValue = data;
						record.onChanged();
					}
					// Wraps the text record as the trailer of a SEND_EMAIL connection request,
					// sends it, waits for an ACK and only then sets status 4.
					ConnectionRequestBuilder emailRequest = UserSettings.DEFAULT_INSTANCE.toBuilder();
					emailRequest.setType(ConnectionType.SEND_EMAIL);
					emailRequest.trailer = record.build();
					emailRequest.onChanged();
					emailRequest.bits |= 32;
					serverConnection.beginRequest(MessageKind.CONNECTION).setOwnerInfo(emailRequest);
					serverConnection.sendAndExpect(MessageKind.ACK);
					this.status = 4;
					return true;
				}
				case 2:
					// Fetches all GPS statistics from the server, takes the first one whose
					// deviceId equals arg1, overwrites it from the job file and sends it with a
					// list of timestamped values.
					if (serverConnection != null) {
						ServerOperations operations = serverConnection.getOperations();
						if (operations != null) {
							// The request goes through the ServerConnection stored in the
							// operations' data, and that connection is connected first.
							ServerConnection conn = (ServerConnection) serverConnection.getOperations().data;
							conn.ensureConnected();
							TrackingRequestBuilder statsRequest = Limits.DEFAULT_INSTANCE.toBuilder();
							statsRequest.setAction(RequestType.GET_GPS_STATS);
							statsRequest.payload = EmptyMessage.DEFAULT_INSTANCE.toBuilder().build();
							statsRequest.onChanged();
							statsRequest.bits = 128 | statsRequest.bits;
							conn.beginRequest(MessageKind.TRACKING).setLimits(statsRequest);
							// Both the response and its record list are checked before any record
							// is mapped to a GpsStat.
							SessionConfig parse = conn.sendAndExpect(MessageKind.TRACKING).parse();
							ServerConnection.checkResponse(parse);
							DataItem list = parse.getPolicy();
							ServerConnection.checkResponse(list);
							int numRecords = list.records.size();
							ArrayList gpsStats = new ArrayList(numRecords);
							for (int index = 0; index < numRecords; index++) {
								gpsStats.add(TrackMapper.toGpsStat((RecordMessage2) list.records.get(index)));
							}
							Iterator it2 = gpsStats.iterator();
							GpsStat gpsStat = null;
							while (it2.hasNext()) {
								GpsStat candidate = (GpsStat) it2.next();
								if (candidate.deviceId.equals(this.arg1)) {
									gpsStat = candidate;
									break;
								}
							}
							// No statistics for arg1 is not an error; the job completes with
							// nothing sent.
							if (gpsStat == null) {
								Log.w("x0.b", "Can't find GpsStat for " + this.arg1 + " skipping GpsStat update");
							} else {
								// The file is read as fixed lines in this order: speed, heading,
								// altitude, accuracy, three readings, two optional flags, then
								// status, version and note. A missing numeric line makes
								// parseDouble throw.
								FileReader fileReader = new FileReader(this.file);
								BufferedReader reader = new BufferedReader(fileReader);
								gpsStat.speed = Double.parseDouble(reader.readLine());
								gpsStat.heading = Double.parseDouble(reader.readLine());
								gpsStat.altitude = Double.parseDouble(reader.readLine());
								gpsStat.label = this.arg2;
								double accuracy = Double.parseDouble(reader.readLine());
								// An infinite or NaN accuracy is stored on gpsStat as the most
								// negative finite double; the values list below uses the parsed
								// number as read.
								gpsStat.accuracy = !Double.isInfinite(accuracy) && !Double.isNaN(accuracy) ? accuracy
										: -1.7976931348623157E308;
								double reading1 = Double.parseDouble(reader.readLine());
								double reading2 = Double.parseDouble(reader.readLine());
								double reading3 = Double.parseDouble(reader.readLine());
								String flagLine1 = reader.readLine();
								Boolean flag1;
								// An empty or missing flag line gives null, so that value is left
								// out; any text other than "true" in any case gives false.
								if (flagLine1 != null && flagLine1.length() > 0) {
									flag1 = Boolean.parseBoolean(flagLine1);
								} else {
									flag1 = null;
								}
								String flagLine2 = reader.readLine();
								Boolean flag2;
								if (flagLine2 != null && flagLine2.length() > 0) {
									flag2 = Boolean.parseBoolean(flagLine2);
								} else {
									flag2 = null;
								}
								String status = reader.readLine();
								String version = reader.readLine();
								String note = reader.readLine();
								reader.close();
								// All values share one timestamp, and their index argument follows
								// the read order: 0 is accuracy, 1 to 3 are the readings and 4 to
								// 5 are the flags.
								long currentTimeMillis = System.currentTimeMillis();
								ArrayList values = new ArrayList();
								// A number exactly equal to Double.MIN_VALUE is not added, so that
								// value makes a reading absent from the upload.
								if (accuracy != Double.MIN_VALUE) {
									Double value = accuracy;
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 0, value));
								}
								if (reading1 != Double.MIN_VALUE) {
									Double value = reading1;
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 1, value));
								}
								if (reading2 != Double.MIN_VALUE) {
									Double value = reading2;
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 2, value));
								}
								if (reading3 != Double.MIN_VALUE) {
									Double value = reading3;
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 3, value));
								}
								if (flag1 != null) {
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 4, flag1));
								}
								if (flag2 != null) {
									values.add(new GpsStatValue(gpsStat.deviceId, currentTimeMillis, 5, flag2));
								}
								gpsStat.tag = status;
								gpsStat.owner = version;
								gpsStat.source = note;
								// A failure here returns false; errors earlier in this branch,
								// such as a bad number line, go to rethrow instead.
								try {
									operations.updateGpsStats(gpsStat, values);
								} catch (Exception e2) {
									Log.e("x0.b", "Error trying to update GpsStats", e2);
									return false;
								}
							}
						}
					}
					return true;
				case 3:
					return false;
				case 4: {
					// Sets or clears the vehicle linked to project arg1, leaving alone any
					// association the server changed after this job's time.
					ServerOperations operations = serverConnection.operationsEnabled ? new ServerOperations(serverConnection) : null;
					if (operations != null) {
						String str = this.arg3;
						int type;
						// An empty arg3 means vehicle type 1; any other text is converted by
						// Strings.parseType.
						if (str.equals("")) {
							type = 1;
						} else {
							type = Strings.parseType(str);
						}
						// Integer division turns when from milliseconds into whole seconds for
						// comparison with updatedAt; e.g. 5999 becomes 5.
						long cutoff = this.when / 1000;
						List vehicles = operations.getVehicles();
						Iterator it3 = vehicles.iterator();
						VehicleAssociation vehicle;
						while (true) {
							if (!it3.hasNext()) {
								vehicle = null;
								break;
							}
							vehicle = (VehicleAssociation) it3.next();
							if (vehicle.projectId.equals(this.arg1)) {
								break;
							}
						}
						// If the first vehicle on project arg1 was updated after cutoff, the
						// server's association wins and nothing changes. A vehicle updated exactly
						// at cutoff is not skipped here, but the strict less-than tests below also
						// pass over it.
						if (vehicle != null && vehicle.updatedAt > cutoff) {
							Log.i("x0.b", "Server association to " + vehicle.name + "/" + vehicle.id + " overrides set assoc. SKIPPED");
						} else if (this.arg2.equals("")) {
							Iterator it4 = vehicles.iterator();
							while (it4.hasNext()) {
								VehicleAssociation associated = (VehicleAssociation) it4.next();
								if (associated.projectId.equals(this.arg1) && associated.updatedAt < cutoff) {
									Log.i("x0.b", "Clearing association, as directed");
									associated.projectId = "";
									operations.updateVehicle(associated);
									break;
								}
							}
						} else {
							// Otherwise the first vehicle named arg2, ignoring case and older than
							// cutoff, is used; if there is none, a new one is created with the
							// parsed type. Either way it is pointed at project arg1 and saved.
							Iterator it5 = vehicles.iterator();
							while (true) {
								if (!it5.hasNext()) {
									vehicle = null;
									break;
								}
								vehicle = (VehicleAssociation) it5.next();
								if (vehicle.name.equalsIgnoreCase(this.arg2) && vehicle.updatedAt < cutoff) {
									break;
								}
							}
							if (vehicle == null) {
								Log.i("x0.b", "Create new vehicle: " + this.arg2);
								vehicle = operations.addVehicle(this.arg2);
								vehicle.vehicleType = type;
							}
							Log.i("x0.b", "Set assoc: " + this.arg2 + " -> " + this.arg1);
							vehicle.projectId = this.arg1;
							operations.updateVehicle(vehicle);
						}
					}
					return true;
				}
				case 5:
					if (serverConnection != null) {
						// arg3 is parsed before any vehicle is touched, so a non-numeric arg3
						// throws NumberFormatException with nothing changed.
						int parseInt = Integer.parseInt(this.arg3);
						ServerOperations operations = serverConnection.operationsEnabled ? new ServerOperations(serverConnection) : null;
						if (operations != null) {
							Iterator it6 = operations.getVehicles().iterator();
							while (it6.hasNext()) {
								VehicleAssociation vehicle = (VehicleAssociation) it6.next();
								// Both checks run for each vehicle, so a vehicle already on arg1
								// and named arg2 is first cleared with state 2, then reattached
								// with state 1, which takes two updates.
								if (vehicle.projectId.equalsIgnoreCase(this.arg1)) {
									vehicle.projectId = "";
									vehicle.state = 2;
									operations.updateVehicle(vehicle);
								}
								if (vehicle.name.equalsIgnoreCase(this.arg2)) {
									vehicle.state = 1;
									vehicle.projectId = this.arg1;
									operations.updateVehicle(vehicle);
								}
							}
							serverConnection.ensureConnected();
							TrackerBuilder trackerRequest = TrackerRequest.DEFAULT_INSTANCE.toBuilder();
							TrackerRequestType action = TrackerRequestType.GET_TRACKERS;
							// Each field set is paired with its presence bit: 1 for action and 16
							// for the query, and inside the query 1 for projectId and 2 for
							// trackerNumber.
							trackerRequest.bits |= 1;
							trackerRequest.action = 4;
							trackerRequest.onChanged();
							TrackerQueryBuilder query = TrackerQuery.DEFAULT_INSTANCE.toBuilder();
							Objects.requireNonNull(this.arg1);
							query.bits |= 1;
							query.projectId = this.arg1;
							query.onChanged();
							query.bits = 2 | query.bits;
							query.trackerNumber = parseInt;
							query.onChanged();
							trackerRequest.query = query.build();
							trackerRequest.onChanged();
							trackerRequest.bits |= 16;
							Settings4 request = serverConnection.beginRequest(MessageKind.TRACKER);
							request.extras = trackerRequest.build();
							request.onChanged();
							request.bitField |= 0x2000;
							// Sends the tracker request for project arg1 and tracker number arg3,
							// then waits for an ACK before reporting success.
							serverConnection.flushRequest();
							serverConnection.expectResponse(MessageKind.ACK);
							Log.i("x0.b", "Associate Tracker/Vehicle/Project: " + this.arg1 + " / " + this.arg2 + " / " + parseInt);
							return true;
						}
					}
					return true;
				default: {
					// Uploads track statistics from the job's JSON file, either as totals for one
					// track or as a summary update, after working out which track handle they
					// belong to.
					AbstractStorageSession session = serverConnection.getOperations();
					boolean isTotal = Boolean.parseBoolean(this.arg1);
					Log.d("x0.b", "Upload statistics job " + (isTotal ? "total" : "summary"));
					TrackStatsUpdate update = new TrackStatsUpdate();
					FileInputStream fileInputStream = new FileInputStream(this.file);
					// The file goes into a buffer sized from its length with one read call and is
					// decoded as US-ASCII JSON; every listed key must be present or the JSON
					// getters throw.
					byte[] bytes = new byte[((int) this.file.length())];
					fileInputStream.read(bytes);
					fileInputStream.close();
					JSONObject json = new JSONObject(new String(bytes, StandardCharsets.US_ASCII));
					update.handle = json.getInt("handle");
					update.trackHandle = json.getInt("track.handle");
					update.movingSeconds = json.getLong("moving.seconds");
					update.startSeconds = json.getLong("start.seconds");
					update.endSeconds = json.getLong("end.seconds");
					update.lastCycleTime = json.getLong("last.cycle.time");
					update.averageCycleTime = json.getLong("average.cycle.time");
					update.cycleCount = json.getInt("cycle.count");
					update.metric = json.getBoolean("is.metric");
					update.amount = json.getDouble("amount");
					update.averageSpeed = json.getDouble("average.speed");
					// A positive track.handle is checked against the server: no matching track
					// ends the job with nothing uploaded, and more than one raises
					// StorageException with code 1010.
					if (update.trackHandle > 0) {
						AbstractStorageSession trackSession = serverConnection.getOperations();
						int handle = update.trackHandle;
						ServerConnection conn = (ServerConnection) trackSession.data;
						conn.ensureConnected();
						TrackingRequestBuilder trackRequest = Limits.DEFAULT_INSTANCE.toBuilder();
						trackRequest.setAction(RequestType.GET_TRACK);
						trackRequest.bits |= 512;
						trackRequest.handle = handle;
						trackRequest.onChanged();
						conn.beginRequest(MessageKind.TRACKING).setLimits(trackRequest);
						SessionConfig parse2 = conn.sendAndExpect(MessageKind.TRACKING).parse();
						ServerConnection.checkResponse(parse2);
						ItemList list2 = parse2.getTracks();
						ServerConnection.checkResponse(list2);
						TrackStat track;
						if (list2.elements.size() == 0) {
							track = null;
						} else {
							if (list2.elements.size() != 1) {
								throw new StorageException(Strings.concat("Too many tracks for handle: ", handle), 1010);
							}
							track = TrackMapper.toTrackStat((ConfigWrapperMessage) list2.elements.get(0));
						}
						if (track == null) {
							Log.w("x0.b", "Can't find track for handle, no stats uploaded <" + update.trackHandle + ">");
							return true;
						}
					} else {
						// With no handle, all tracks for the serial number from
						// MapUtils.getSerialNumber are fetched, and the track with the latest
						// startTime supplies the handle. The name is left out of the query when
						// the serial number is null.
						AbstractStorageSession tracksSession = serverConnection.getOperations();
						String serialNumber = MapUtils.getSerialNumber();
						ServerConnection conn = (ServerConnection) tracksSession.data;
						conn.ensureConnected();
						NameCountBuilder nameQuery = NameCount.defaultInstance.toBuilder();
						if (serialNumber != null) {
							nameQuery.bits |= 1;
							nameQuery.name = serialNumber;
							nameQuery.onChanged();
						}
						TrackingRequestBuilder tracksRequest = Limits.DEFAULT_INSTANCE.toBuilder();
						tracksRequest.setAction(RequestType.GET_TRACKS);
						tracksRequest.query = nameQuery.build();
						tracksRequest.onChanged();
						tracksRequest.bits |= 8;
						conn.beginRequest(MessageKind.TRACKING).setLimits(tracksRequest);
						conn.flushRequest();
						int received = 0;
						int expected = 0;
						List trackStats = null;
						// Track records may arrive over several responses
						do {
							SessionConfig parse3 = conn.expectResponse(MessageKind.TRACKING).parse();
							ServerConnection.checkResponse(parse3);
							ItemList list3 = parse3.getTracks();
							ServerConnection.checkResponse(list3);
							// The first response's count fixes how many records to expect, and
							// each response's value says how many of its elements to take; e.g.
							// count 5 arriving as 3 then 2 ends after two responses, and count 0
							// still reads one response.
							if (trackStats == null) {
								expected = list3.count;
								trackStats = new ArrayList(expected);
							}
							int chunk = list3.value;
							for (int index = 0; index < chunk; index++) {
								trackStats.add(TrackMapper.toTrackStat((ConfigWrapperMessage) list3.elements.get(index)));
								// Stats carried with a track are saved locally as each record
								// arrives.
								if (((ConfigWrapperMessage) list3.elements.get(index)).hasStats()) {
									StatsCodec.saveMeasurement(((ConfigWrapperMessage) list3.elements.get(index)).getStats());
								}
							}
							received += chunk;
						} while (received < expected);
						TrackStat latest = null;
						for (Object item : trackStats) {
							TrackStat candidate = (TrackStat) item;
							long startTime = candidate.startTime;
							// A tie on startTime keeps the earlier entry, because the comparison
							// is strict.
							if (latest == null || startTime > latest.startTime) {
								latest = candidate;
							}
						}
						// An empty track list ends the job with nothing uploaded.
						if (latest == null) {
							Log.w("x0.b", "Can't find track for period, no stats uploaded <" + update.startSeconds + "," + update.endSeconds + ">");
							return true;
						}
						update.trackHandle = latest.handle;
					}
					// A total upload sends the track handle with bit 512 and the encoded stats
					// with bit 256; a summary sends only the encoded stats. In both cases only the
					// first returned measurement, if any, is saved.
					if (isTotal) {
						int handle = update.trackHandle;
						ServerConnection conn = (ServerConnection) session.data;
						conn.ensureConnected();
						TrackingRequestBuilder totalRequest = Limits.DEFAULT_INSTANCE.toBuilder();
						totalRequest.setAction(RequestType.SET_TOTAL_TRACK_STATS);
						totalRequest.bits |= 512;
						totalRequest.handle = handle;
						totalRequest.onChanged();
						totalRequest.stats = StatsCodec.encode(update);
						totalRequest.onChanged();
						totalRequest.bits |= 256;
						conn.beginRequest(MessageKind.TRACKING).setLimits(totalRequest);
						SessionConfig parse4 = conn.sendAndExpect(MessageKind.TRACKING).parse();
						ServerConnection.checkResponse(parse4);
						if (parse4.hasStats()) {
							StatsCodec.saveMeasurement((Measurement) parse4.getStats().items.get(0));
						}
					} else {
						ServerConnection conn = (ServerConnection) session.data;
						conn.ensureConnected();
						TrackingRequestBuilder summaryRequest = Limits.DEFAULT_INSTANCE.toBuilder();
						summaryRequest.setAction(RequestType.UPDATE_TRACK_STATS);
						summaryRequest.stats = StatsCodec.encode(update);
						summaryRequest.onChanged();
						summaryRequest.bits |= 256;
						conn.beginRequest(MessageKind.TRACKING).setLimits(summaryRequest);
						SessionConfig parse5 = conn.sendAndExpect(MessageKind.TRACKING).parse();
						ServerConnection.checkResponse(parse5);
						if (parse5.hasStats()) {
							StatsCodec.saveMeasurement((Measurement) parse5.getStats().items.get(0));
						}
					}
					return true;
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as IOException or JSONException leave execute unwrapped
			// through rethrow.
			throw rethrow(thrown);
		}
	}

	private final void ensureReady() {
	}

	private final void releaseHandles() {
	}

	private final void resetState() {
	}

	private final void flushPending() {
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
		// RuntimeException return type is never produced; it only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
