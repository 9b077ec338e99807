package app.model

/** A mini app's data as AppDataCheckAction keeps it; its callers read none of it. */
class AppData
