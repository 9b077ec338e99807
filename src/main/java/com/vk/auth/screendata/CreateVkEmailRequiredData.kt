package com.vk.auth.screendata

/** The data of the screen that asks the user to create a mail address before signing in. */
class CreateVkEmailRequiredData
