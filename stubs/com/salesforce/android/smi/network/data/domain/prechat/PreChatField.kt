// Stands in for the Salesforce in-app messaging SDK's pre-chat field (not served): the remote
// configuration only lists these fields, and no code reads a member of one.
package com.salesforce.android.smi.network.data.domain.prechat

class PreChatField
