package app.location2

interface LocationProvider {
    /**
     * The location is non-null, so every provider must supply one.
     */
    val location: Location
}
