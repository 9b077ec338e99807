package webapp

/** What a bridge feature is set up with; GamesDelegateFactory hands the games' setup to its delegate. */
class BridgeSetup {
    /** The games' setup; its callers read nothing of it. */
    class GamesSetup
}
