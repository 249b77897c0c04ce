#!/usr/bin/env bash
# Compiles and starts the school backend stand-in: bash stubs/backend/run.sh [port]
set -e
dir="$(cd "$(dirname "$0")" && pwd)"
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
[ -f "$gson" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
out="$dir/../../target/backend"
mkdir -p "$out"
javac --release 11 -encoding UTF-8 -d "$out" -cp "$gson" "$dir"/java/com/brarovia/backend/*.java
exec java -cp "$out:$gson" com.brarovia.backend.SchoolServer "${1:-8080}" "$dir/seed.json"
