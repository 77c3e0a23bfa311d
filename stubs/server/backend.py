#!/usr/bin/env python3
"""Stand-in for the event app's backend, which can't be had here.

Answers the JSON-RPC 2.0 calls that the app makes (one HTTP POST each, to any path) from data
kept in memory, seeded from a JSON file given at the start. It stores what is sent and returns
what is stored. Prints "listening on port N" once it serves; --port 0 takes a free port.

    python3 stubs/server/backend.py --data stubs/server/sample.json --port 8080
"""
import argparse
import copy
import datetime
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class RpcError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code
        self.message = message


def stage_key(app_id, event_id):
    return app_id if event_id is None else "%s/%s" % (app_id, event_id)


class Backend:
    """The calls, each a method named after the call with '.' as '_'."""

    def __init__(self, data):
        self.data = copy.deepcopy(data)
        self.lock = threading.Lock()

    def stage(self, app_id, event_id):
        stage = self.data["stages"].get(stage_key(app_id, event_id))
        if stage is None:
            raise RpcError(404, "Unknown stage")
        return stage

    def config_stage(self, appId, eventId=None):
        return {"data": self.stage(appId, eventId)["config"]}

    def settings_hub(self, appId, eventId=None):
        return self.stage(appId, eventId).get("hubSettings", {})

    # --- Events of a container app: its groups for the signed-in attendee, search, leaving ---
    # The sample's "attendee" maps each app to the events its signed-in user attends (sign-in
    # itself is a plain stand-in: one user per app).

    def app_events(self, app_id):
        attendance = self.data.get("attendee", {}).get(app_id, {})
        events = []
        for event in self.data.get("events", {}).get(app_id, []):
            event = dict(event, attendee=attendance.get(event["id"]))
            event.pop("featured", None)
            events.append((event, event["id"] in attendance))
        return events

    def events_list(self, appId):
        today = datetime.date.today().isoformat()
        featured_ids = {e["id"] for e in self.data.get("events", {}).get(appId, []) if e.get("featured")}
        events = sorted(self.app_events(appId), key=lambda pair: pair[0]["card"]["startDate"])
        return {
            "featured": [e for e, _ in events if e["id"] in featured_ids],
            "attended": [e for e, attends in events if attends],
            "upcoming": [e for e, _ in events if e["card"]["endDate"] >= today],
            "past": [e for e, _ in events if e["card"]["endDate"] < today][::-1],
        }

    def events_search(self, appId, query):
        return [e for e, _ in self.app_events(appId) if query.lower() in e["card"]["name"].lower()]

    def events_checkout(self, appId, eventId):
        attendance = self.data.get("attendee", {}).get(appId, {})
        if eventId not in attendance:
            raise RpcError(403, "Not attending the event")
        del attendance[eventId]
        return {"left": eventId}
    # --- Guide features: the user's briefcases (bookmarks, notes, ratings) of an event ---
    # The stand-in has one user: briefcases are kept per stage.

    def briefcase_sync(self, appId, eventId, briefcases=None):
        """Stores each briefcase sent in place of the one of its id; returns all that are stored."""
        self.stage(appId, eventId)
        for briefcase in briefcases or []:
            if not isinstance(briefcase, dict) or not isinstance(briefcase.get("id"), str) \
                    or not isinstance(briefcase.get("type"), str) \
                    or not briefcase["id"].startswith(briefcase["type"] + ":"):
                raise RpcError(400, "Invalid briefcase")
        stored = self.data.setdefault("briefcases", {}).setdefault(stage_key(appId, eventId), {})
        for briefcase in briefcases or []:
            stored[briefcase["id"]] = briefcase
        return list(stored.values())

    def call(self, method, params):
        handler = getattr(self, method.replace(".", "_"), None)
        if handler is None or method.startswith("_") or method.replace(".", "_") in ("call", "stage", "app_events"):
            raise RpcError(-32601, "Method not found")
        with self.lock:
            return handler(**(params or {}))


def make_handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
            answer = {"jsonrpc": "2.0", "id": request.get("id")}
            try:
                answer["result"] = backend.call(request.get("method", ""), request.get("params"))
            except RpcError as e:
                answer["error"] = {"code": e.code, "message": e.message}
            except TypeError as e:
                answer["error"] = {"code": -32602, "message": "Invalid params: %s" % e}
            body = json.dumps(answer).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            sys.stderr.write("backend: %s\n" % (fmt % args))

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--data", required=True, help="JSON file that seeds the data")
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    with open(args.data) as f:
        backend = Backend(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(backend))
    print("listening on port %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
