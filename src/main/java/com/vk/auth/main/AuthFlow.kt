package com.vk.auth.main

/** How a sign-in flow was entered: the source its silent sign-in is counted under. */
class AuthFlow(val jalsaVelSource: JalsaVelSource)
