/*
 * Lists vehicle operations, each with the fixed integer code a() returns, such as 13 for
 * ADD_VEHICLE.
 */
package app.messages;

public enum VehicleOperation implements H3.E1_2 {

	GET_VEHICLES(8), ADD_VEHICLE(13), UPDATE_VEHICLE(14), DELETE_VEHICLE(15), GET_VEHICLE(
			16);

	static {
		values();
	}

	@Override
	public final int a() {
		return value;
	}

	private VehicleOperation(int value) {
		this.value = value;
	}

	public final int value;
}
