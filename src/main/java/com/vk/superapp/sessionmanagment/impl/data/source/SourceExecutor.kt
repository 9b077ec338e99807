package com.vk.superapp.sessionmanagment.impl.data.source

/**
 * The store the data source keeps its sessions in when encryption is on (ExecutorHolder holds it).
 */
interface SourceExecutor
