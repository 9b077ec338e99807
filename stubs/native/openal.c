/* Stand-in for the "openal" audio library the player loads first; the stream's audio is not played here. */
void openal_stand_in(void) {}
