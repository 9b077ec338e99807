package games.my.cloud.featureroot

/*
Registers the user through the activity's UserRepository
 */
private suspend fun RootActivity.registerUserContinuation(){
    // Suspends the caller until the repository call returns; the false flag is passed through as
    // is.
    userRepository.registerUser(false)
}
