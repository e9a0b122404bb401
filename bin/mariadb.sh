#!/usr/bin/env bash
# Makes MariaDB ready for the back end: installs Debian's mariadb-server where it is missing,
# starts it where it is not running, and makes the database and user of andian.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
props=src/main/resources/andian.properties
prop() { sed -n "s/^$1=//p" "$props"; }
url=$(prop jdbc.url) user=$(prop jdbc.username) password=$(prop jdbc.password)
database=${url##*/}
sudo=""
[ "$(id -u)" = 0 ] || sudo=sudo

if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
	echo "installing mariadb-server" >&2
	$sudo env DEBIAN_FRONTEND=noninteractive apt-get update -qq
	$sudo env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! $sudo mariadb-admin ping --silent >/dev/null 2>&1; then
	$sudo service mariadb start >/dev/null
	for _ in $(seq 30); do $sudo mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
$sudo mariadb <<SQL
create database if not exists \`$database\` character set utf8mb4;
create user if not exists '$user'@'localhost' identified by '$password';
grant all on \`$database\`.* to '$user'@'localhost';
SQL
