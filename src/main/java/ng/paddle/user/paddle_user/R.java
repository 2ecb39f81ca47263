package ng.paddle.user.paddle_user;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f060043;

    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 0x7f080075;

        public static int launch_background = 0x7f080076;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_round = 0x7f0d0001;

    }

    public static final class raw {
        private raw() {}

        public static int soundbox_alert = 0x7f0e0000;

        public static int soundbox_chime = 0x7f0e0001;

    }

    public static final class style {
        private style() {}

        public static int LaunchTheme = 0x7f1000a3;

        public static int NormalTheme = 0x7f1000a4;
    }
}
