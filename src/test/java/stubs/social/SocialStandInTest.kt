package stubs.social

import org.junit.AfterClass
import org.junit.BeforeClass

/** A test class whose kit talks to its own social API stand-in, started before its first test. */
abstract class SocialStandInTest {
    companion object {
        lateinit var server: SocialApiServer
            private set

        @JvmStatic
        @BeforeClass
        fun pointTheKitAtTheStandIn() {
            server = SocialApiServer()
            System.setProperty("socialhost.url", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopTheStandIn() = server.close()
    }
}
