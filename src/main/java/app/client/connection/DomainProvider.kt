package app.client.connection

/**
 * Holds the domain the kit's hosts are built on.
 */
interface DomainProvider
