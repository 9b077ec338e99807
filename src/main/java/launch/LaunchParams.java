/*
 * The two ways a mini app is opened, as field holders whose fields are set once. LaunchParams has
 * no members of its own, so code that receives one must check which subclass it holds.
 */
package launch;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint;

import java.util.Map;

/**
 * What a mini app is opened with: a catalogue app ({@link WebLaunchParams}) or a page opened by
 * its address alone ({@link DraftLaunchParams}).
 */
public abstract class LaunchParams {

    public static final class WebLaunchParams extends LaunchParams {
        public final WebApiApplication app;
        public final MiniAppEntryPoint entryPoint;
        /**
         * openedAt is a boxed Long and may be null, while DraftLaunchParams.id is a primitive.
         */
        public final Long openedAt;
        public final String name;

        public WebLaunchParams(WebApiApplication app, MiniAppEntryPoint entryPoint, Long openedAt, String name) {
            this.app = app;
            this.entryPoint = entryPoint;
            this.openedAt = openedAt;
            this.name = name;
        }
    }

    public static final class DraftLaunchParams extends LaunchParams {
        public final long id;
        public final String name;
        /**
         * The map is kept as passed, so later changes the caller makes to it show through here.
         */
        public final Map<String, String> headers;
        public final boolean draft;
        public final boolean internal;

        public DraftLaunchParams(long id, String name, Map<String, String> headers, boolean draft, boolean internal) {
            this.id = id;
            this.name = name;
            this.headers = headers;
            this.draft = draft;
            this.internal = internal;
        }
    }
}
