/*
 * A location source type whose only shown implementation, NoLocation, carries no data.
 */
package app.location2

interface LocationSource {
    object NoLocation : LocationSource
}
