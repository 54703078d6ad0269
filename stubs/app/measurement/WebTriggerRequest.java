// Stands in for the ads-services library's WebTriggerRegistrationRequest, a parameter type of app.measurement.MeasurementApi
// whose method throws before reading it.
package app.measurement;

/**
 * A measurement request of the ads-services library; nothing reads its fields here.
 */
public final class WebTriggerRequest {
}
