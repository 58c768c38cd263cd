/*
 * Shared UDP constants: header length, checksum value and DHCP client and server ports.
 */
package com.example.radarpro.service.vpn.unit.udp

const val UDP_HEADER_SIZE = 8
const val UDP_CORRECT_CHECKSUM: Short = -0x1
const val UDP_PORT_DHCP_CLIENT = 68
const val UDP_PORT_DHCP_SEVER = 67
