package app.share.model

/** What a share mapping yields; the code only casts to it and reads no member yet. */
class ShareModel
