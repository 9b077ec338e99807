package authmodel

/** The model an OAuth page's address is built for (`oauth/vk`'s URL mappers). */
class AuthModel
