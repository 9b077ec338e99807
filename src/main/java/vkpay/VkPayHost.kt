package vkpay

/**
 * A screen that runs the VK Pay web app.
 */
interface VkPayHost
